/*
 * Reads a text asset line by line through AssetManager into one string, appending a newline after
 * each line, the last one included.
 */
package app.util2;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetTextReader {
    public static String readAsset(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)));
            while(true){
                String line = br.readLine();
                if(line == null)
                    break;
                sb.append(line + "\n");
            }
        } catch (IOException e){

        }
        // After an IOException the text read up to that point is returned, or an empty string if
        // opening failed.
        return sb.toString();
    }
}
