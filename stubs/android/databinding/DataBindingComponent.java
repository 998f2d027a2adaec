// Stand-in for the data binding runtime (android.databinding), whose served versions do not fit
// the generated code: the app-wide binding component. The build generates it from the app's
// instance binding adapters; this app has none, so it declares nothing.
package android.databinding;

public interface DataBindingComponent {
}
