/*
 * Turns WeatherData into rows lazily. rows() groups the entry list once and caches it,
 * onCreateViewHolder builds each row in code, and onBindViewHolder shows the warmest entry of each
 * group. The cache is never cleared, so changing weatherData or daily after the first count or
 * bind keeps the old grouping. daily also fixes a row's orientation when the row is created.
 */
package forecast;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevo.checker.thermometer.app.R;
import com.nortevo.models.fivedayweather.ItemHourly;
import com.nortevo.models.fivedayweather.WeatherData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import converters.TemperatureConverter;
import units.TemperatureUnit;

/**
 * The forecast rows: one per 3-hourly entry (time, icon, temperature), or with daily set one per
 * local day (weekday, icon of its warmest entry, high / low). Temperatures arrive in kelvin and
 * show in degreeType ("°C", "°F", else K).
 */
public class HourlyAdapter extends RecyclerView.Adapter<HourlyAdapter.Holder> {
    public Context context;
    public WeatherData weatherData;
    public String degreeType;
    public Boolean is24Hour;
    public boolean daily;
    private List<List<ItemHourly>> rows;

    /**
     * In hourly mode every entry starts a group. In daily mode a group starts only when the
     * yyyyMMdd key changes. Keys use the device's default time zone. Only the previous key is
     * compared, so a day that reappears after another day gets a second group.
     */
    private List<List<ItemHourly>> rows() {
        if (rows == null) {
            rows = new ArrayList<>();
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
            String last = null;
            for (ItemHourly item : weatherData.getList()) {
                // dt is in seconds, so it is multiplied by 1000 for Date.
                String key = day.format(new Date(item.getDt() * 1000L));
                if (!daily || !key.equals(last)) {
                    rows.add(new ArrayList<>());
                }
                // The first entry always opens a group because last starts null, so this get never
                // meets an empty rows list.
                rows.get(rows.size() - 1).add(item);
                last = key;
            }
        }
        return rows;
    }

    private String temperature(double kelvin) {
        // Only exact "°F" and "°C" select those units. Any other string leaves the value in kelvin
        // but is still appended as the label.
        TemperatureUnit unit = "°F".equals(degreeType) ? TemperatureUnit.FEHRENHEIT
                : "°C".equals(degreeType) ? TemperatureUnit.DEGREE : TemperatureUnit.KELVIN;
        // The cast truncates toward zero. Example: 293.95 K in °C is 20.8, shown as "20 °C".
        return (int) TemperatureConverter.convert(kelvin, TemperatureUnit.KELVIN, unit) + " " + degreeType;
    }

    private static int icon(String code) {
        // A null code, or any code without a listed prefix, falls back to fog_day.
        String c = code == null ? "" : code;
        return c.startsWith("01") ? R.drawable.sun : c.startsWith("02") ? R.drawable.partly_cloudy_day
                : c.startsWith("03") || c.startsWith("04") ? R.drawable.clouds : c.startsWith("09") ? R.drawable.little_rain
                : c.startsWith("10") ? R.drawable.rain : c.startsWith("11") ? R.drawable.storm
                : c.startsWith("13") ? R.drawable.snow : R.drawable.fog_day;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(daily ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER);
        // 8 dp converted to pixels. The icon is five times that, 40 dp square.
        int pad = (int) (8 * ctx.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        Holder holder = new Holder(row);
        holder.label = new TextView(ctx);
        holder.icon = new ImageView(ctx);
        holder.temp = new TextView(ctx);
        // In daily mode the label and the temperature get width 0 and weight 1, so they split the
        // leftover width beside the icon. In hourly mode all three wrap their content, stacked
        // vertically.
        row.addView(holder.label, new LinearLayout.LayoutParams(daily ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, daily ? 1 : 0));
        row.addView(holder.icon, new LinearLayout.LayoutParams(pad * 5, pad * 5));
        row.addView(holder.temp, new LinearLayout.LayoutParams(daily ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, daily ? 1 : 0));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        List<ItemHourly> items = rows().get(position);
        // The first entry is replaced only by a strictly warmer one, so ties keep the earlier
        // entry. low tracks the minimum, and for a single-entry group it equals that entry's
        // temperature.
        ItemHourly shown = items.get(0);
        double low = Double.MAX_VALUE;
        for (ItemHourly item : items) {
            if (item.getMain().getTemp() > shown.getMain().getTemp()) shown = item;
            low = Math.min(low, item.getMain().getTemp());
        }
        // Only an explicit FALSE gives 12-hour time, so null means 24-hour. Daily rows show the
        // weekday of the warmest entry.
        String pattern = daily ? "EEEE" : Boolean.FALSE.equals(is24Hour) ? "hh:mm a" : "HH:mm";
        holder.label.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(shown.getDt() * 1000L)));
        // Only the first weather element's icon is used, and the list must not be empty.
        holder.icon.setImageResource(icon(shown.getWeather().get(0).getIcon()));
        String temp = temperature(shown.getMain().getTemp());
        // Example: entries of 295.65 K and 290.65 K with "°C" show "22 °C / 17 °C".
        holder.temp.setText(daily ? temp + " / " + temperature(low) : temp);
    }

    @Override
    public int getItemCount() {
        // A null weatherData gives zero rows without building the cache.
        return weatherData == null ? 0 : rows().size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView label;
        ImageView icon;
        TextView temp;

        Holder(LinearLayout row) {
            super(row);
        }
    }
}
