package app.navigation;

import androidx.navigation.Navigator;

/** Extras a navigator reads on navigating (shared elements and the like), as androidx.navigation's Navigator.Extras. */
public interface NavigatorExtras extends Navigator.Extras {
}
