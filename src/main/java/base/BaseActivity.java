/*
 * Reads a saved language tag before the screen is created. When one exists, it becomes the process
 * default locale and the locale of this screen's resources, so strings loaded afterwards come in
 * that language.
 */
package base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import java.util.Locale;

/** The screens' shared base: applies the chosen language (MyPrefs "languages") as the locale when a screen is created. */
public class BaseActivity extends core.ComponentContext {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Null means no language was ever saved, and the device locale is left alone.
        String language = getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("languages", null);
        if (language != null) {
            Locale locale = Locale.forLanguageTag(language);
            Locale.setDefault(locale);
            Resources resources = getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        super.onCreate(savedInstanceState);
    }
}
