// Stand-in for androidx.viewbinding (served only outside the registries this build reaches):
// the interface the generated view-binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
