/*
 * Receives a picked date range as text, a millisecond interval and its matched preset.
 */
package b9;

import com.evriro.juzhenmeiti.network.bean.MatchBean;

/**
 * Result of ReleaseDatePickerDialog: the range text, its start and end timestamps in
 * milliseconds, and the preset the range was matched against.
 */
public interface CoinSymbol {
    void onRangeSelected(String range, long start, long end, MatchBean matchBean);
}
