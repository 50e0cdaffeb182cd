/*
 * Builds a seven-day line chart of one kid's fun time on a LineChart. fillChart fetches
 * per-timestamp totals from AppStatsManager, pads the map with zero points a day ahead and a week
 * back, sorts the keys by time, and turns them into entries indexed 0 to n-1 with matching "d MMM"
 * date labels. Private helpers then style the Y axes, the X axis and its label formatter, and the
 * data set and its value formatter. Finally the data is attached and animated.
 */
package me.talnevex.app.managers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Build;

import autodagger.AutoInjector;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;

@AutoInjector(App.class)
public class ChartBuilder {

    @Inject
    AppStatsManager mAppStatsManager;
    @Inject
    Context         mContext;

    private String mHoursStr;
    private String mMinutesStr;

    public ChartBuilder() {
        // Fills mAppStatsManager and mContext; the getString calls below need the Context to be
        // set first.
        App.getAppComponent().inject(this);

        mMinutesStr = mContext.getString(R.string.minutes_short);
        mHoursStr = mContext.getString(R.string.hours_short);
    }

    /**
     * Adds two zero-valued points, keyed by the current time plus one day and the current time
     * minus DAYS_IN_WEEK days, so the filled curve drops to zero at both edges. It writes into the
     * caller's map, and an equal key already present would be overwritten.
     */
    private void addEmptyEdges(Map<Long, Integer> statsMap) {
        Calendar dayLater = Calendar.getInstance();
        dayLater.add(Calendar.DAY_OF_YEAR, 1);
        statsMap.put(dayLater.getTimeInMillis(), 0);

        Calendar weekBefore = Calendar.getInstance();
        weekBefore.add(Calendar.DAY_OF_YEAR, -Constants.DAYS_IN_WEEK);
        statsMap.put(weekBefore.getTimeInMillis(), 0);
    }

    /**
     * Wraps the entries in a single filled cubic-bezier data set in colorPrimary, with circles and
     * highlight lines off; fillChart sets the value text colour and formatter afterwards.
     */
    private LineData createLineData(List<Entry> statsEntriesList) {
        int circleColor = getColor(mContext, R.color.colorPrimary);
        Drawable drawable = ChartBuilder.getDrawable(mContext, R.drawable.bg_chart_data);

        LineDataSet lineDataSet = new LineDataSet(statsEntriesList, "fun time for last 7 days");
        lineDataSet.setColor(mContext.getResources().getColor(R.color.colorPrimary));
        lineDataSet.setCircleColor(circleColor);
        lineDataSet.setDrawVerticalHighlightIndicator(false);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillDrawable(drawable);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(0f);
        lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        lineDataSet.setFormSize(15f);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setDrawValues(true);

        return new LineData(lineDataSet);
    }

    /**
     * Maps an x position to the date label at that index. The first and last positions return an
     * empty string, and any other value is truncated to an int index, so it must lie inside the
     * label list.
     */
    private IAxisValueFormatter getAxisValueFormatter(final List<String> datesLabelsList) {
        return new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value == 0 || value == (datesLabelsList.size() - 1)) {
                    return "";
                } else {
                    return datesLabelsList.get((int) value);
                }
            }
        };
    }

    private static int getColor(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(id);
        } else {
            //noinspection deprecation
            return context.getResources().getColor(id);
        }
    }

    private static Drawable getDrawable(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(id);
        } else {
            //noinspection deprecation
            return context.getResources().getDrawable(id);
        }
    }

    /**
     * Reads each point's value as seconds and splits it into hours and leftover minutes, followed
     * by the resource suffixes; points at x 0 and x 8 get an empty label. If the constants hold
     * 60, then 5400 seconds gives 90 minutes, which becomes 1 hour and 30 remaining minutes.
     */
    private IValueFormatter getValueFormatter() {

        return new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler
                                                    viewPortHandler) {
                if (entry.getX() == 0 || entry.getX() == 8) {
                    return "";
                } else {
                    int minutesCount = ((int) value) / Constants.SECONDS_IN_MINUTE;
                    int hoursCount = minutesCount / Constants.MINUTES_IN_HOUR;
                    minutesCount = minutesCount % Constants.MINUTES_IN_HOUR;
                    return Integer.toString(hoursCount) + " " + mHoursStr + " " +
                            Integer.toString(minutesCount) + " " + mMinutesStr;
                }
            }
        };
    }

    /**
     * Attaches the data and locks the chart, with no legend, description, borders, touch or
     * scaling. The data is set before invalidate so the redraw uses it, and animateY then grows
     * the curve over 1000 ms.
     */
    private void setupChart(LineChart lineChart, LineData lineData) {
        Legend legend = lineChart.getLegend();
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        legend.setEnabled(false);

        // Negative left and right offsets widen the plot past the view's side edges.
        lineChart.setViewPortOffsets(-20, 0, -20, 0);

        lineChart.setDescription(null);
        lineChart.setDrawBorders(false);

        lineChart.setData(lineData);
        lineChart.setTouchEnabled(false);
        lineChart.setScaleEnabled(false);

        lineChart.invalidate();
        lineChart.animateY(1000);
    }

    /**
     * Granularity 1 keeps the axis steps at whole indices, so each tick maps to one date label.
     */
    private void setupChartXAxis(LineChart lineChart, IAxisValueFormatter axisValueFormatter) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setCenterAxisLabels(false);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(axisValueFormatter);
    }

    private void setupChartYAxises(LineChart lineChart) {
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(false);
    }

    public void fillChart(LineChart lineChart, int kidId) {

        Map<Long, Integer> statsMap = mAppStatsManager.getFunTimeWeekStats(kidId);
        addEmptyEdges(statsMap);

        // sort stats map by keys
        // Keys are epoch millis. Sorting them ascending makes entry x follow time order.
        List<Long> list = new ArrayList<>(statsMap.keySet());
        Collections.sort(list);

        List<Entry> statsEntriesList = new ArrayList<>();
        List<String> datesLabelsList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // x is the sorted position, not the timestamp, so points are evenly spaced whatever
            // the gaps between keys. y is the stored value, which the value formatter reads as
            // seconds.
            statsEntriesList.add(new Entry(i, statsMap.get(list.get(i))));
            // Uses a new formatter for each key with the default locale; in English, a key on the
            // fifth of March formats as 5 Mar.
            datesLabelsList.add(new SimpleDateFormat("d MMM", Locale.getDefault()).format(new Date(list.get(i))));
        }

        IAxisValueFormatter axisValueFormatter = getAxisValueFormatter(datesLabelsList);

        setupChartYAxises(lineChart);
        setupChartXAxis(lineChart, axisValueFormatter);

        LineData lineData = createLineData(statsEntriesList);
        lineData.setValueTextColor(Color.WHITE);
        lineData.setValueFormatter(getValueFormatter());

        setupChart(lineChart, lineData);
    }
}
