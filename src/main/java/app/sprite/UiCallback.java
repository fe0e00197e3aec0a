/*
 * Six callbacks: ready, category/action/label events, on/off toggles, selections by key, messages
 * by key, and close.
 */
package app.sprite;

public interface UiCallback {
   public void onReady();
   public void onEvent(String category, String action, String label);
   public void onToggle(boolean on);
   public void onSelect(String key);
   public void onMessage(String key);
   public void onClose();
}
