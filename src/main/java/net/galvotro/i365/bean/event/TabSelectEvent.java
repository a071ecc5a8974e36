package net.galvotro.i365.bean.event;

/**
 * Asks the main screen to switch to the tab at index.
 */
public class TabSelectEvent {

    private int index;

    /**
     * There is no range check, so index must be a valid tab on the receiving screen.
     */
    public TabSelectEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
