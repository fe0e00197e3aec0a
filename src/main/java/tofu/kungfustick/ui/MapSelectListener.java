package tofu.kungfustick.ui;

/** Listener interface for map-selection events. */
public interface MapSelectListener
{
    /**
     * Receives the index the MapButton was built with.
     */
    void onSelect(int mapIndex);
}
