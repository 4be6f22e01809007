/*
 * Static gate around a one-time init: init records a flag from the application context and marks
 * setup done, and isEnabled and getOuid throw a RuntimeException until init has run.
 */
package app.device2;

import android.content.Context;

import q.b_2;
import q.c_2;

public class OuidHelper {
   public static boolean isEnabled(){
       if (!b_2.a) {
           throw new RuntimeException("SDK Need Init First!");
       }
       return b_2.b;
   }

   public static String getOuid(Context context){
       if (!b_2.a) {
           throw new RuntimeException("SDK Need Init First!");
       }
       return c_2.b_2.a.a(context.getApplicationContext(),"OUID");
   }

   public static void init(Context context){
       b_2.b = c_2.b_2.a.b(context.getApplicationContext()) ;
       b_2.a = true ;

   }

}
