/*
 * Converts text to pinyin with a table read once from the specll.txt asset into the static
 * cacheMap, keyed by each character's uppercase hex code. getSpecll loads the table on first use
 * and then maps each char to its table value, or to its first letter. Chars not in the table stay
 * unchanged, and the separator follows every char, including the last.
 */
package com.zalrivo.aframework.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 根据 assets 中的 specll.txt 将汉字转换为拼音：
 * 
 * spellFirst 为 true 时只取拼音首字母，每个字符之后追加 separator；
 * 
 * 表中没有的字符原样保留。
 * 
 */
public class ChineseUtil {

	/**
	 * Created before the asset is opened and never reset, so if opening fails the map stays empty
	 * and later calls do not retry.
	 */
	static Map<String, String> cacheMap;

	private static void load(Context context) {
		if (cacheMap != null) {
			return;
		}
		cacheMap = new HashMap<String, String>();

		InputStream iStream = null;
		try {
			iStream = context.getAssets().open("specll.txt");
		} catch (IOException e) {
			return;
		}
		InputStreamReader reader = new InputStreamReader(iStream);

		BufferedReader bReader = new BufferedReader(reader);
		String temp = "";
		try {
			while ((temp = bReader.readLine()) != null) {
				// A line is read as a code, a space, then a bracketed comma list. For example
				// "4E2D [zhong1,zhong4]" drops the brackets, takes "zhong1" and cuts its last
				// character to give "zhong". A line with no space throws an unchecked exception,
				// and load does not catch it.
				String vals[] = temp.split(" ");
				String vs = vals[1].substring(1, vals[1].length() - 1)
						.split(",")[0];

				vs = vs.substring(0, vs.length() - 1);
				cacheMap.put(vals[0], vs);
			}
		} catch (IOException e) {
		}

		try {
			bReader.close();
			reader.close();
			iStream.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static String getSpecll(Context context, String c, boolean spellFirst,
			String separator) {
		load(context);
		StringBuilder rstBuilder = new StringBuilder();
		for (char s : c.toCharArray()) {
			// Must match the table's key format: '中' (0x4E2D) becomes "4E2D". There is no zero
			// padding, so codes below 0x1000 give fewer than four digits.
			String key = Integer.toHexString(s).toUpperCase();
			String val = cacheMap.get(key);
			if (val == null) {
				rstBuilder.append(s);
			} else {
				if (spellFirst) {
					rstBuilder.append(val.substring(0, 1));
				} else {
					rstBuilder.append(val);
				}
			}
			rstBuilder.append(separator);

		}
		return rstBuilder.toString();
	}

	public static String getSpecll(Context context, String c, boolean spellFirst) {
		return getSpecll(context, c, spellFirst, "");
	}

	public static String getSpecll(Context context, String c) {
		return getSpecll(context, c, false, "");
	}
}
