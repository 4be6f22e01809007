/*
 * Masks password text by showing the first character of the given mask at every position while
 * keeping the source's length.
 */
package app.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 密码转换
 */

public class PasswordMaskTransformation extends PasswordTransformationMethod {
	
	String mask;
	
	public PasswordMaskTransformation(String mask) {
		this.mask = mask;
	}

	@Override
	public CharSequence getTransformation(CharSequence source, View view) {
		return new MaskedSequence(source);
	}
	
	private class MaskedSequence implements CharSequence {
		private CharSequence text;
		
		public MaskedSequence(CharSequence text) {
			// Kept by reference, so the masked length follows later edits to the source.
			this.text = text;
		}
		
		public char charAt(int index) {		
			// Every index maps to the mask's first character, so an empty mask makes this throw.
			return mask.charAt(0);
		}

		public int length() {
			return text.length();
		}

		public CharSequence subSequence(int start, int end) {
			return text.subSequence(start, end);
		}
	}
	
}
