/*
 * Stand-in for the badge library (q.rorbin.badgeview), which no registry here serves: a count
 * shown over the corner of a target view.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge bindTarget(View view);
}
