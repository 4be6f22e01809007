/*
 * Each getter reads one key from LoginCache, passing the shown default for when the key is absent,
 * and returns it as text; the coin amounts (convert, free, reward) stay unparsed strings.
 */
package app.config;

/**
 * Reads wallet settings from LoginCache with fixed defaults.
 */
public class WalletSettings {
    public static String getSymbol() {
        // "ICC" is only the default; a stored symbol replaces it.
        Object obj = LoginCache.get("symbol", "ICC");
        // The cast throws if the key was stored with a non-String type.
        return (String) obj;
    }

    public static String getSymbolCn() {
        Object obj = LoginCache.get("symbol_cn", "金币");
        return (String) obj;
    }

    public static String getWalletConvert() {
        // The value is kept as a String, so callers must parse it themselves.
        Object obj = LoginCache.get("wallet_convert", "1000");
        return (String) obj;
    }

    public static String getWalletFree() {
        Object obj = LoginCache.get("wallet_free", "0");
        return (String) obj;
    }

    public static String getWalletReward() {
        Object obj = LoginCache.get("wallet_reward", "0");
        return (String) obj;
    }
}
