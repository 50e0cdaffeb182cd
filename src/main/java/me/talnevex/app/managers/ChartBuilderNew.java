/*
 * Draws a 24-point line chart of one day's active time per hour. fillChart asks getActivityList
 * for the seconds of session time in each hour from 0 to 23. Each hour window is found by setting
 * the caller's Calendar to that hour, and every session of every AppStatsModel is clipped to it
 * with the interval predicates. The counts become entries with x as the hour, and the chart is
 * styled with hidden axes, labels and values before the data is attached and animated.
 */
package me.talnevex.app.managers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;

import autodagger.AutoInjector;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.models.statistics.AppSession;
import me.talnevex.app.models.statistics.AppStatsModel;

@AutoInjector(App.class)
public class ChartBuilderNew {

    @Inject
    Context mContext;

    public ChartBuilderNew() {
        App.getAppComponent().inject(this);
    }

    /**
     * Builds one filled horizontal-bezier data set in color_blocked, with line width 1 and no
     * circles.
     */
    private LineData createLineData(List<Entry> statsEntriesList) {
        int circleColor = getColor(mContext, R.color.color_blocked);
        Drawable drawable = ChartBuilderNew.getDrawable(mContext, R.drawable.bg_chart_data);

        LineDataSet lineDataSet = new LineDataSet(statsEntriesList, "day chart");
        lineDataSet.setColor(getColor(mContext, R.color.color_blocked));
        lineDataSet.setCircleColor(circleColor);
        lineDataSet.setDrawVerticalHighlightIndicator(false);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawFilled(true);

        // The drawable fill is used from API 18; older versions get a plain black fill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            lineDataSet.setFillDrawable(drawable);
        } else {
            lineDataSet.setFillColor(Color.BLACK);
        }

        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        return new LineData(lineDataSet);
    }

    /**
     * Mutates the caller's calendar: it sets the hour, and zeroes the minute and second.
     * Milliseconds are left as they are. The window runs from minute 0 for one full hour,
     * which is 3600 seconds. Durations from every session of every model are added together.
     */
    private int getActiveTimeForHour(List<AppStatsModel> dayStats, int hourNumber, Calendar calendar) {
        // Each call sets the minute and second again, so the minute of 59 left by the previous
        // call never carries into the next window.
        calendar.set(Calendar.HOUR_OF_DAY, hourNumber);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long hourStart = calendar.getTimeInMillis();
        calendar.set(Calendar.MINUTE, 59);
        long hourEnd = hourStart + TimeUnit.HOURS.toMillis(1);

        long summaryDuration = 0;

        // Example for hour 10: a session from 9:40 to 10:20 starts before the window and ends
        // inside it, adding 20 minutes. One from 10:50 to 11:10 adds 10 minutes, and one from
        // 10:05 to 10:15 adds 10 minutes, so the total of 40 minutes becomes 2400 seconds. A
        // session wholly outside the window matches no branch and adds nothing.
        for (AppStatsModel model : dayStats) {
            for (AppSession session : model.getSessions()) {
                if (sessionFullyMorePeriod(session, hourStart, hourEnd)) {
                    // A session that covers the whole window returns at once, giving 3600 seconds
                    // and ignoring other sessions.
                    return (int) TimeUnit.MILLISECONDS.toSeconds(hourEnd - hourStart);
                } else if (sessionFullyInsidePeriod(session, hourStart, hourEnd)) {
                    summaryDuration += (session.getStopTime() - session.getStartTime());
                } else if (sessionBeginBeforePeriod(session, hourStart, hourEnd) && sessionEndInsidePeriod(session, hourStart, hourEnd)) {
                    summaryDuration += (session.getStopTime() - hourStart);
                } else if (sessionBeginInsidePeriod(session, hourStart, hourEnd) && sessionEndAfterPeriod(session, hourStart, hourEnd)) {
                    summaryDuration += (hourEnd - session.getStartTime());
                }
            }
        }

        return (int) TimeUnit.MILLISECONDS.toSeconds(summaryDuration);
    }

    /**
     * Builds a list of 24 values where index i holds the seconds active in hour i. Every hour
     * shares the one Calendar, so afterwards it is left at hour 23, minute 59, second 0.
     */
    @NonNull
    private List<Integer> getActivityList(List<AppStatsModel> dayStats, Calendar calendar) {
        List<Integer> activeTimeList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            activeTimeList.add(i, getActiveTimeForHour(dayStats, i, calendar));
        }
        return activeTimeList;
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
     * The predicates below classify a session's epoch-millis start and stop against the window;
     * the branch order in getActiveTimeForHour decides which one counts.
     */
    private boolean sessionBeginBeforePeriod(AppSession session, long hourStart, long hourEnd) {
        return session.getStartTime() < hourStart;
    }

    /**
     * Both bounds are strict, so a start equal to hourStart does not count as inside.
     */
    private boolean sessionBeginInsidePeriod(AppSession session, long hourStart, long hourEnd) {
        return session.getStartTime() > hourStart && session.getStartTime() < hourEnd;
    }

    private boolean sessionEndAfterPeriod(AppSession session, long hourStart, long hourEnd) {
        return session.getStopTime() > hourEnd;
    }

    private boolean sessionEndInsidePeriod(AppSession session, long hourStart, long hourEnd) {
        return session.getStopTime() > hourStart && session.getStopTime() < hourEnd;
    }

    /**
     * The bounds are inclusive, so a session spanning exactly the whole window lands here and adds
     * 3600 seconds.
     */
    private boolean sessionFullyInsidePeriod(AppSession session, long hourStart, long hourEnd) {
        return session.getStartTime() >= hourStart && session.getStopTime() <= hourEnd;
    }

    private boolean sessionFullyMorePeriod(AppSession session, long hourStart, long hourEnd) {
        return session.getStartTime() < hourStart && session.getStopTime() > hourEnd;
    }

    /**
     * Disables the legend, description, borders, touch, scaling and Y auto-scaling. The data is
     * set before invalidate, and the curve then animates over 1000 ms.
     */
    private void setupChart(LineChart lineChart, LineData lineData) {
        Legend legend = lineChart.getLegend();
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        legend.setEnabled(false);

        lineChart.setViewPortOffsets(-20, 0, -20, 0);

        lineChart.setDescription(null);
        lineChart.setDrawBorders(false);

        lineChart.setData(lineData);
        lineChart.setTouchEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setAutoScaleMinMaxEnabled(false);

        lineChart.invalidate();
        lineChart.animateY(1000);
    }

    /**
     * With a label count of zero and transparent text, the X axis shows nothing.
     */
    private void setupChartXAxis(LineChart lineChart) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setCenterAxisLabels(false);
        xAxis.setLabelCount(0);
        xAxis.setTextColor(Color.TRANSPARENT);
        xAxis.setGranularity(1f);
    }

    private void setupChartYAxises(LineChart lineChart) {
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setTextColor(Color.TRANSPARENT);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.TRANSPARENT);
    }

    /**
     * dayStats and calendar must be non-null. The calendar picks the day, and its hour, minute and
     * second are overwritten in place.
     */
    public void fillChart(LineChart lineChart, List<AppStatsModel> dayStats, Calendar calendar) {

        List<Integer> activeTimesList = getActivityList(dayStats, calendar);

        List<Entry> statsEntriesList = new ArrayList<>();

        // x is the hour of the day and y is that hour's active seconds.
        for (int i = 0; i < activeTimesList.size(); i++) {
            statsEntriesList.add(new Entry(i, activeTimesList.get(i)));
        }

        setupChartYAxises(lineChart);
        setupChartXAxis(lineChart);

        LineData lineData = createLineData(statsEntriesList);
        // Transparent value text keeps numbers from showing over the curve.
        lineData.setValueTextColor(Color.TRANSPARENT);

        setupChart(lineChart, lineData);
    }
}
