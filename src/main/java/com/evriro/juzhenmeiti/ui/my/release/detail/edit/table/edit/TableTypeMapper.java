/*
 * Converts a table input type key into the numeric code for that field type, as a stateless
 * singleton reached through INSTANCE.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit;

public final class TableTypeMapper {
    public static final TableTypeMapper INSTANCE = new TableTypeMapper();

    private TableTypeMapper() {
    }

    // Maps an input type key to its numeric code; unknown or missing types give 1
    public final int toTypeCode(String inputType) {
        if (inputType != null) {
            // Switching on hashCode and then confirming with equals stops a hash collision from
            // matching the wrong key; radio gives 2, checkbox 3, dropdown 4, date 5, daterange 6,
            // addr 7.
            switch (inputType.hashCode()) {
                case -1034364087:
                    // number, text and money all land on 1, the same code as any unmatched key.
                    inputType.equals("number");
                    return 1;
                case -432061423:
                    return !inputType.equals("dropdown") ? 1 : 4;
                case -231872945:
                    return !inputType.equals("daterange") ? 1 : 6;
                case 2989041:
                    return !inputType.equals("addr") ? 1 : 7;
                case 3076014:
                    return !inputType.equals("date") ? 1 : 5;
                case 3556653:
                    inputType.equals("text");
                    return 1;
                case 104079552:
                    inputType.equals("money");
                    return 1;
                case 108270587:
                    return !inputType.equals("radio") ? 1 : 2;
                case 1536891843:
                    return !inputType.equals("checkbox") ? 1 : 3;
            }
        }
        return 1;
    }
}
