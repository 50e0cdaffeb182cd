/*
 * Orders points by y ascending, e.g. y=3 before y=7; x is ignored.
 */
package me.talnevex.app.collections;

import android.graphics.Point;

import java.util.Comparator;

public class PointsYComparator implements Comparator<Point> {
    @Override
    public int compare(Point p1, Point p2) {
        return Integer.valueOf(p1.y).compareTo(p2.y);
    }
}
