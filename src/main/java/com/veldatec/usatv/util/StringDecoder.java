package com.veldatec.usatv.util;

public class StringDecoder {
	// Input is a '*'-terminated list of numbers; each one minus its index is a character code.
	public static String decode(String str) {
		String modifiedStr = "";
		String buffer = "";
		int offset = 0;
		
		// Example: "65*67*" gives 65-0 = 'A' and 67-1 = 'B'. The input must end with '*', or
		// indexOf returns -1 and substring throws.
		while (!str.equals("")) {
			buffer = str.substring(0, str.indexOf('*'));
			modifiedStr += (char) (Integer.parseInt(buffer) - offset);
			str = str.substring(str.indexOf('*') + 1);
			
			offset++;
		}
		
		return modifiedStr;
	}
}
