/*
 * Lets a page turn swiping on or off, one SwipeDirectionDetector direction at a time.
 */
package me.talnevex.app.fragments.landing;

import me.talnevex.app.widgets.SwipeDirectionDetector;

public interface SwipeDirectionController {
    void enableSwipe(SwipeDirectionDetector.Direction direction);
    void disableSwipe(SwipeDirectionDetector.Direction direction);
}
