/*
 * Marks regex matches in text lines and collects the marked lines into one result buffer, with
 * per-group limits read from a configuration string. The constructor and reset compile the pattern
 * and parse the configuration into two maps keyed by regex group number: one holds the remaining
 * uses for a group, the other says whether to append an L=file: size after it. Each process call
 * matches one line, appends any marked copy to the buffer and reports whether a counted group
 * still has uses left.
 */
package com.galrator.mgw.jdbc.utils;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QCmd {
	private static final String GROUP_CMD                        = "G";
	private static final String GROUP_CMD_PARAM_COUNT            = "C";
	private static final String GROUP_CMD_PARAM_CHECK_FILE_SIZE  = "FS";
	private String _cfgStr = ""; 
	/**
	 * Groups absent from this map are unlimited and never make needProcessAnyGroup return true.
	 */
	Map<Integer, Integer> _groupCounts = new LinkedHashMap<Integer, Integer>();
	Map<Integer, Boolean> _groupFileSize = new LinkedHashMap<Integer, Boolean>();
	private StringBuffer _sb = null;
	private Pattern _pattern = null;
	private String _patternStr = "";

	public QCmd(String pattern, String cfg) {
		_patternStr = pattern;
		_cfgStr = cfg;
		if (_cfgStr==null) _cfgStr = "";
		reset();
	}

	/**
	 * Starts an empty result and reapplies the parsed configuration, which overwrites each
	 * configured count with its original value.
	 */
	public void reset() {
		_sb = new StringBuffer();
		_pattern = Pattern.compile(_patternStr);
		parseCfg(_cfgStr);
	}
	
	public String getId() {
		return _patternStr + _cfgStr;
	}

	public String getResult() {
		return _sb.toString();
	}

	private boolean needProcessGroup(int idx) {
		Integer count = _groupCounts.get(idx);
		if (count != null) {
			if (count > 0)
				return true;
			else
				return false;
		}
		else
			return true;
	}

	/**
	 * Only counted groups are checked, so with no C= entries process returns false after every
	 * line.
	 */
	private boolean needProcessAnyGroup() {
		boolean ret = false;
		Iterator<Integer> it = _groupCounts.keySet().iterator();
		while (it.hasNext()) {
			if (needProcessGroup(it.next())) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	private void groupProcessed(int idx) {
		Integer val = _groupCounts.get(idx);
		if (val != null && val > 0) {
			val = val - 1;
			_groupCounts.put(idx, val);
		}
	}

	/**
	 * process a line: marks the matched groups and collects the line into the result
	 * 
	 * @param line
	 *            - a line to match against the pattern
	 * @return true if any counted group still has occurrences left to process, otherwise: false.
	 */
	public boolean process(String line) {
		Matcher matcher = _pattern.matcher(line);
		StringBuffer buf = new StringBuffer();
		int groupCount = matcher.groupCount();
		boolean found = false;
		while (matcher.find()) {
			found = false;
			groupCount = matcher.groupCount();
			// Groups are scanned from the highest number down, and the loop stops at the first
			// non-null group. Each match therefore marks at most its highest-numbered
			// participating group, or group 0 when all numbered groups are null.
			for (int i = groupCount; i >= 0; i--) {
				String replaceStr = matcher.group(i);
				if (replaceStr == null)
					continue;
				if (needProcessGroup(i)) {
					// Example: pattern (err) on "an err here" gives "an [1]ERR[1] here"; group 0
					// would give "an *ERR* here".
					String mark = (i != 0) ? ("[" + i + "]") : "*";
					replaceStr = mark + replaceStr.toUpperCase() + mark;
					buf.append(line.substring(0, matcher.start(i)));
					buf.append(replaceStr);
					buf.append(line.substring(matcher.end(i)));
					if (doesGroupRequestSize(i))
						appendFileSizeOfL(buf, line);
					found = true;
					groupProcessed(i);
				}
				break;
			}
		}
		if (found) {
			buf.append("\n");
			_sb.append(buf);
		}
		return needProcessAnyGroup();
	}

	// appends " LS=" with the size of the file referenced by an L=file:... URL
	private void appendFileSizeOfL(StringBuffer buf, String originalString) {
		Long size = null;
		String ex = "";
		// Every L= token is tried, and the last file: URL sets the size; other protocols leave it
		// unchanged.
		String patternStr = "L=([\\w\\.\\-:/]+)";
		Pattern p = Pattern.compile(patternStr);
		Matcher m = p.matcher(originalString);
		while (m.find()) {
			String urlStr = m.group(1);
			if (urlStr != null) {
				try {
					URL url = new URL(urlStr);
					if (url.getProtocol().compareToIgnoreCase("file") == 0) {
						String path = url.getPath();
						File file = new File(path);
						if (file.exists()) {
							size = file.getCanonicalFile().length();
						} else {
							size = -1L;
						}
					}
				} catch (MalformedURLException e) {
					ex = e.getMessage();
				} catch (IOException e) {
					ex = e.getMessage();
				}
			}
		}
		// Writes the byte count, N/A for a missing file, or e:'message' when no file: URL was
		// found; the message is empty unless a URL failed to parse.
		buf.append(" LS=");
		if (size != null)
			if (size != -1)
				buf.append(size);
			else
				buf.append("N/A");
		else
			buf.append("e:'").append(ex).append("'");
	}

	private boolean doesGroupRequestSize(int idx) {
		Boolean val = _groupFileSize.get(idx);
		if (val != null)
			return val;
		else
			return false;
	}

	/**
	 * parse the cfg data and put to spec collection object
	 * 
	 * @param cfg
	 *            - configuration string
	 */
	private void parseCfg(String cfg) {
		if ((cfg == null) || (cfg.isEmpty()))
			return;
		// Matches entries such as G[0](C=2, FS=1); an empty index makes parseInt throw, so the
		// index stays 0.
		String patternStr = "(([A-Z]+)\\[+([0-9]*)\\]\\(([^\\)]*)\\))";
		Pattern p = Pattern.compile(patternStr);
		Matcher m = p.matcher(cfg);
		while (m.find()) {
			String name = m.group(2);
			int index = 0;
			try {
				index = Integer.parseInt(m.group(3));
			} catch (Exception ex) {
			}
			String params = m.group(4);
			setCfg(name, index, params);
		}
	}

	/**
	 * NAME[N](p=val, p=val, ...);
	 */
	private void setCfg(String name, int index, String params) {
		// A value is either single-quoted text, which may contain '' and is kept with its quotes,
		// or a run of characters up to the next comma or quote.
		String patternStr = "(\\w+)\\s*=\\s*"
				+ "(('([^']*'')*[^']*')|([^,']+))";
		Pattern p = Pattern.compile(patternStr);
		Matcher m = p.matcher(params);
		while (m.find()) {
			String key = m.group(1);
			String value = m.group(2);
			setCfgParameter(name, index, key, value);
		}
	}

	private void setCfgParameter(String name, int index, String key,
			String value) {
		// Only the G command is acted on; other names are parsed and ignored.
		if (name.compareToIgnoreCase(GROUP_CMD) == 0)
			setGroupCfgParam(index, key, value);
	}

	private void setGroupCfgParam(int index, String key, String value) {
		if (key.compareToIgnoreCase(GROUP_CMD_PARAM_COUNT) == 0) {
			try {
				int val = Integer.parseInt(value);
				// Config index N addresses regex group N+1, so G[0](C=2) lets group 1 be marked
				// twice; group 0 cannot be limited. A non-integer value, such as a quoted one, is
				// ignored.
				_groupCounts.put(index + 1, val);
			} catch (Exception ex) {
			}
		} else if (key.compareToIgnoreCase(GROUP_CMD_PARAM_CHECK_FILE_SIZE) == 0) {
			try {
				// FS is on when the trimmed value starts with 1, so 1 and 10 enable it.
				boolean val = value.trim().startsWith("1");
				_groupFileSize.put(index + 1, val);
			} catch (Exception ex) {
			}
		}
	}

}
