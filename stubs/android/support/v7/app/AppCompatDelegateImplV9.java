// Stand-in for a support-library piece: the appcompat delegate of an older line, for its panel state
package android.support.v7.app;

import android.view.Menu;

public class AppCompatDelegateImplV9 {
    public static final class PanelFeatureState {
        public Menu menu;
    }
}
