package game.platform;

/** What the game asks of the program that hosts it (MainActivity on Android). */
public interface PlatformServices {
  void openUrl(String url);

  void showBanner(boolean show);

  void purchaseItem();

  void trackScreen(String screen);

  void trackEvent(String category, String action, String label);

  void showInterstitial();
}
