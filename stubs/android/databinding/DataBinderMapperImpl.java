// Stand-in for the data binding runtime (android.databinding), whose served versions do not fit
// the generated code: the app-level mapper that DataBindingUtil starts from. It hands on to the
// app's own mapper, which adds the libraries' mappers it depends on.
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lantevan.hjshop.DataBinderMapperImpl());
    }
}
