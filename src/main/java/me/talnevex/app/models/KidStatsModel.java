/*
 * Groups four per-app statistics lists: this week, yesterday, today and the previous week. It has
 * no setters, and it stores the caller's list references as given, so later changes to those lists
 * show through the getters.
 */
package me.talnevex.app.models;

import java.util.List;

import me.talnevex.app.models.statistics.AppStatsModel;

public class KidStatsModel {

  private List<AppStatsModel> thisWeekStats;
  private List<AppStatsModel> yesterdayStats;
  private List<AppStatsModel> todayStats;
  private List<AppStatsModel> prevWeekStats;

  /**
   * All four parameters share one type, so the compiler cannot catch swapped arguments. Callers
   * must pass this week, yesterday, today and previous week in exactly this order.
   */
  public KidStatsModel(List<AppStatsModel> thisWeekStats, List<AppStatsModel> yesterdayStats,
                       List<AppStatsModel> todayStats, List<AppStatsModel> prevWeekStats) {
    this.thisWeekStats = thisWeekStats;
    this.yesterdayStats = yesterdayStats;
    this.todayStats = todayStats;
    this.prevWeekStats = prevWeekStats;
  }

  public List<AppStatsModel> getPrevWeekStats() {
    return prevWeekStats;
  }

  public List<AppStatsModel> getThisWeekStats() {
    return thisWeekStats;
  }

  public List<AppStatsModel> getTodayStats() {
    return todayStats;
  }

  public List<AppStatsModel> getYesterdayStats() {
    return yesterdayStats;
  }
}
