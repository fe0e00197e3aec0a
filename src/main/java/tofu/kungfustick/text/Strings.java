package tofu.kungfustick.text;

import tofu.kungfustick.config.GameSettings;

/** The texts of the screens in English (GameSettings.language 1) and Vietnamese (2). */
public final class Strings
{
    /**
     * Unknown ids give an empty text. Callers append their own ":" where they need one. The short
     * words (10, 11) fit the narrow columns of the upgrade rows.
     */
    public static String get(int id)
    {
        boolean vi = GameSettings.language == 2;
        switch (id)
        {
            case 1: return vi ? "Bắt đầu" : "Start";
            case 2: return vi ? "Trợ giúp" : "Help";
            case 3: return vi ? "Nâng cấp" : "Upgrade";
            case 4: return vi ? "Tùy chọn" : "Options";
            case 5: return vi ? "Nhiệm vụ" : "Mission";
            case 6: return vi ? "Nhạc" : "Music";
            case 7: return vi ? "Âm thanh" : "Sound";
            case 8: return vi ? "Nâng cấp vũ khí" : "Weapon Upgrade";
            case 10: return vi ? "Công" : "Attack";
            // Vietnamese games use the same word.
            case 11: return "Combo";
            case 12: return vi ? "Mở khóa" : "Unlock";
            case 13: return vi ? "Kỹ thuật" : "Technology";
            case 14: return vi ? "Cấp tiếp:" : "Next Lv:";
            case 15: return vi ? "Hủy" : "Cancel";
            case 16: return vi ? "Nhấn Tấn công liên tục" : "Tap Attack to combo";
            // Vietnamese uses the same word.
            case 18: return "Menu";
            case 20: return vi ? "Màn tiếp" : "Next";
            case 21: return vi ? "Hoàn thành" : "Accomplished";
            // The revive offer of PausePopup and the purchase result of ResultPopup.
            case 22: return vi ? "Hồi sinh và chơi tiếp với 10000 Exp?" : "Revive and go on for 10000 Exp?";
            case 23: return vi ? "Mua thành công: +10000 Exp" : "Purchase complete: +10000 Exp";
            case 33: return vi ? "Ngôn ngữ" : "Language";
            default: return "";
        }
    }
}
