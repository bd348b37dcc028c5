package com.talvatia.pay.baselibrary.util;

import com.talvatia.pay.saas.utils.StringHelp;

/**
 * Amount text for amounts in fen (the same forms as StringHelp).
 */
public class AmtUtils {

    /** The amount as typed into an input: 1250 gives "12.5", 1200 "12". */
    public static String formatInputAmt(long fen) {
        return StringHelp.formatInputAmt(fen);
    }

    /** The short amount with the money symbol: 1250 gives "¥12.5". */
    public static String formatSimpleSymbolFen(long fen) {
        return StringHelp.formatSimpleSymbolFen(fen);
    }
}
