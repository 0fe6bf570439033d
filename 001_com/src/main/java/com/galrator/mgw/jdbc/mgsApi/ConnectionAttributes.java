package com.galrator.mgw.jdbc.mgsApi;

import java.util.Collection;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * ConnectionAttributes is a descendant of Dictionary class, and is used for connection strings creation from elements 
 * and elements creation from connection strings
 *
 */
@SuppressWarnings("serial")
public class ConnectionAttributes extends Dictionary<String, Attribute> implements Map<String, Attribute> {
	/**
	 * the name of the file where signatures of server`s certificates are stored 
	 */
	public static String KeyStoreFileName = "mg_jdbc_ks";

	/**
	 * Constructor,  add to collection at initialisation all attributes from default attributes array
	 */
	public ConnectionAttributes() {
		tagged = new Hashtable<String, Hashtable<String,Attribute>>();
		for (int i=0; i < _defaultAttributes.length; i++)
		{
			try {
				// Defaults go in through cloneAttribute, because inserting the static array
				// entries themselves would let setValue on one collection change the shared
				// defaults. A CloneNotSupportedException is only printed, and that default is left
				// out.
				put(_defaultAttributes[i].cloneAttribute());
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}			
		}
	}

	/**
	 * Constructor
	 * @param initByDefault if true then add to collection at initialisation all attributes from default attributes array otherwise not
	 */
	public ConnectionAttributes(boolean initByDefault) {
		tagged = new Hashtable<String, Hashtable<String, Attribute>>();
		// With initByDefault false, no tag group exists yet, not even the untagged one under "".
		if (initByDefault)
		{
			for (int i=0; i < _defaultAttributes.length; i++)
			{
				try {
					put(_defaultAttributes[i].cloneAttribute());
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}			
			}
		}

	}

	/**
	 * checks if server information is present in collection. (if HOST name is present)
	 * @return true  if server information is present, false otherwise
	 */
	public boolean isServerDefined()
	{
		// getValue returns null when HOST is absent, so both null and "" count as undefined.
		String host = getValue("HOST", "");
		if (host == null || host.isEmpty())
			return false;
		return true;		
	}
	/**
	 * checks if user authentication information is present in collection. (both user id & password or Trusted connection is present)
	 * @return true if user authentication information is present, false otherwise
	 */
	public boolean isUserDefined()
	{
		// Boolean.parseBoolean gives false for null or any text other than "true" in any case, so
		// a missing TrustedConnection falls through to the UID and PWD checks, where a missing
		// (null) value counts as empty.
		boolean isTrustedConnection = Boolean.parseBoolean(getValue("TrustedConnection",""));
		if (isTrustedConnection)
			return true;
		else if (getValue("UID","") == null || getValue("UID","").isEmpty())
			return false;
		else if (getValue("PWD","") == null || getValue("PWD","").isEmpty())
			return false;
		return true;
	}

	public boolean isAccountDefined()
	{
		if (getValue("ACC","") == null || getValue("ACC","").isEmpty())
			return false;
		else 
			return true;
	}
	/**
	 * checks if valid for Connect information is present in collection. (server information, user information and account)
	 *        see {@link #isServerDefined isServerDefined}, {@link #isUserDefined isUserDefined}, {@link #isAccountDefined isAccountDefined}
	 * @return  true if valid information is present, false otherwise
	 */
	public boolean isValid4Connect()
	{
		// All three must hold. A trusted connection only waives UID and PWD, never ACC.
		if (isServerDefined() && isUserDefined() && isAccountDefined())
			return true;
		else
			return false;
	}
	/**
	 * The exception is signals then error was ocurred during parsing error
	 *
	 */
	@SuppressWarnings("serial")
	public class ParserException extends Exception {
		private static final long serialVersionUID = 4902253180021642295L;

		/**
		 * Constructor
		 * @param message
		 * @param position
		 * @param e
		 */
		private ParserException(String message, int position, Throwable e) {
			// A negative position means none is known, and the " Position=" suffix is left off.
			super(message + (position < 0 ? "" : (" Position=" + position)),e);
			_position = position;
		
		}
		/**
		 *  constructs exception object with close of message
		 * @param message
		 * @param position
		 */
		private ParserException(String message, int position) {
			super(message + (position < 0 ? "" : (" Position=" + position)));
			_position = position;
		}
		public int getPosition() {
			return _position;
		}
		private int _position = -1;

	}

	/**
	 * put attribute in collection 
	 * @param value  Attribute to set 
	 * @return the Attribute that was put
	 */
	synchronized public Attribute put(Attribute value) {
		// Stores under the attribute's own tag and name exactly as returned, with nothing
		// uppercased here. A second attribute with the same tag and name replaces the first.
		String tagName = value.getTag();
		if (tagged.containsKey(tagName))
		{
			(tagged.get(tagName)).put(value.getName(), value);
		}
		else
		{
			Hashtable<String,Attribute> newMap = new Hashtable<String,Attribute>();
			newMap.put(value.getName(), value);
			tagged.put(tagName, newMap);
		}
		return value;
	}

	/**
	 * get Attribute from collection
	 * @param key name of attribute
	 * @param tag tag of attribute
	 * @return corresponding attribute
	 */
	synchronized public Attribute get(String key, String tag) {
		// An entry is found only if it was stored under the uppercase form of its tag and name.
		key = key.toUpperCase();
		tag = tag.toUpperCase();
		if (tagged.containsKey(tag) && (tagged.get(tag)).containsKey(key))
			return (tagged.get(tag)).get(key);
		else 
			return null;

	}
	/**
	 * put Attribute in collection
	 * @param key the name of Attribute
	 * @param value the value of attribute
	 */
	@Override
	synchronized public Attribute put(String key, Attribute value)
	{
		// The attribute is renamed to the uppercased key, so the Map key wins over the attribute's
		// own name. Its tag is kept.
		key = key.toUpperCase();
		value.setName(key);
		return put(value);
	}

	/**
	 * get all Attribute`s elements from collection having same tag 
	 * @param tag
	 * @return  the enumeration of Attribute`s
	 */
	synchronized public Enumeration<Attribute> elements(String tag)
	{
		tag = tag.toUpperCase();
		if (tagged.containsKey(tag))
		{			
			return tagged.get(tag).elements();
		}
		else
			return new Enumeration<Attribute>() {
			public boolean hasMoreElements() {return false;}
			public Attribute nextElement() {return null;}
			};
	}

	/**
	 * get all Attribute`s elements from collection
	 * @return  the enumeration of Attribute`s
	 */
	@Override
	synchronized public Enumeration<Attribute> elements()
	{
		// Covers untagged attributes only, whereas size() counts every tag.
		return elements("");
	}

	/**
	 * get eAttribute from collection
	 * @param key the name of attribute to get
	 * @return the corresponding Attribute or null if them not exists
	 */
	@Override
	public synchronized Attribute get(Object key)
	{
		// A non-String key throws ClassCastException.
		return get(((String)key).toUpperCase(),"");
	}

	/**
	 * The attributes of a tag; a tag without a group, as in a collection built without defaults,
	 * gives a new empty one, so it holds nothing and a change to it is kept nowhere.
	 */
	private Hashtable<String, Attribute> group(String tag)
	{
		return tagged.getOrDefault(tag.toUpperCase(), new Hashtable<String, Attribute>());
	}

	/**
	 * checks if collection is empty
	 * @param tag
	 * @return true if collection is empty, false otherwise
	 */
	synchronized public boolean isEmpty(String tag)
	{
		return group(tag).isEmpty();
	}

	/**
	 * checks if collection is empty
	 * @return true if collection is empty, false otherwise
	 */
	@Override
	synchronized public boolean isEmpty()
	{
		return isEmpty("");
	}

	/**
	 * get all keys in collection
	 * @param tag
	 * @return enumeration of keys
	 */
	synchronized public Enumeration<String> keys(String tag)
	{
		return group(tag).keys();
	}

	/**
	 * get all keys in collection
	 * @return enumeration of keys
	 */
	@Override
	synchronized public Enumeration<String> keys()
	{
		return keys("");
	}

	/**
	 * removes Attribute from collection
	 * @param key  the name of attribute to remove
	 * @return the removing Attribute  or null if Attribute with name key not exists
	 */
	synchronized public Attribute remove(String key, String tag)
	{
		return group(tag).remove(key.toUpperCase());
	}

	/**
	 * removes Attribute from collection
	 * @param key  the name of attribute to remove
	 * @return the removing Attribute  or null if Attribute with name key not exists
	 */
	@Override
	synchronized public Attribute remove(Object key){
		return remove(((String)key).toUpperCase(),"");
	}

	/**
	 * calculate number of attributes in collection
	 * @param tag
	 * @return the number of Attributes having specified tag
	 */
	synchronized public  int size(String tag){
		return group(tag).size();
	}

	/**
	 * calculate number of attributes in collection
	 * @return the number of Attributes in collection
	 */
	@Override
	synchronized public  int size()
	{
		// Counts every tag, so it can exceed the untagged count behind isEmpty(), keys() and
		// elements().
		int ret = 0;
		for (String tag : tagged.keySet())
		{
			ret += size(tag);
		}
		return ret;
	}

	/**
	 * NOT IMPLEMENTED
	 */
	@Override
	public void clear() {
	}

	/**
	 * checks if specified key exists in collection 
	 * @param key the name of attribute
	 * @param tag tag of attribute
	 * @return  true if attribute with key exists , false otherwise
	 */
	synchronized public boolean containsKey(String key, String tag){
		if (tagged.containsKey(tag.toUpperCase())){

			return (tagged.get(tag.toUpperCase())).containsKey(key.toUpperCase());
		}
		return false;
	}

	/**
	 * checks if specified key exists in collection 
	 * @param key  the name of attribute
	 * @return true if attribute with key exists , false otherwise
	 */
	@Override
	synchronized public boolean containsKey(Object key){
		return containsKey((String)key,"");	
	}

	/**
	 * checks if specified value exists in collection
	 * @param value - Attribute to check
	 * @return true  if attribute with it value exists , false otherwise
	 */
	public boolean containsValue(Attribute value){
		return group(value.getTag()).containsValue(value);
	}

	/**
	 * checks if specified value exists in collection
	 * @param value - Attribute to check
	 * @return true  if attribute with it value exists , false otherwise
	 */
	@Override
	public boolean containsValue(Object value){
		return containsValue((Attribute)value);
	}

	/**
	 * Returns a view of the mappings contained in this map. 
	 * Each element in the returned set is a Map.Entry. 
	 * @return a set view of the mappings contained in this map
	 */
	@Override
	public Set<java.util.Map.Entry<String, Attribute>> entrySet() {
		// Built fresh on each call from all tag groups, so changes to the returned set never reach
		// the collection.
		Set<java.util.Map.Entry<String, Attribute>> es = new HashSet<java.util.Map.Entry<String, Attribute> >();
		Enumeration<Hashtable<String, Attribute>> elements = tagged.elements();
		while (elements.hasMoreElements())
		{
			Hashtable<String, Attribute> element = elements.nextElement();
			es.addAll(element.entrySet());
		}
		return es;

	}

	/**
	 * Returns a set view of the keys contained in this map. 
	 * @return a set view of the keys contained in this map.
	 */
	@Override
	public Set<String> keySet() {
		// A name used under several tags appears once, because all groups merge into one HashSet.
		Set<String> ks = new HashSet<String>();
		Enumeration<Hashtable<String, Attribute>> elements = tagged.elements();
		while (elements.hasMoreElements())
		{
			Hashtable<String, Attribute> element = elements.nextElement();
			ks.addAll(element.keySet());
		}
		return ks;
	}

	/**
	 * Copies all of the mappings from the specified map to this map
	 * @param m map to be stored in this map
	 */
	@Override
	public void putAll(Map<? extends String, ? extends Attribute> m) {
		// Map keys are ignored, and each value is stored under its own tag and name. Copying stops
		// at the first null value.
		Collection<? extends Attribute> values = m.values();
		Iterator<? extends Attribute> iterator = values.iterator();
		Attribute element;
		while (iterator.hasNext() && (element = iterator.next()) != null)
			this.put(element);
	}

	/**
	 * Returns a collection view of the values contained in this map. 
	 * @return a collection view of the values contained in this map.
	 */
	@Override
	synchronized public Collection<Attribute> values() {
		Collection<Attribute> attrs = new LinkedList<Attribute>();
		Enumeration<Hashtable<String, Attribute>> elements = tagged.elements();
		while (elements.hasMoreElements())
		{
			Hashtable<String, Attribute> element = elements.nextElement();
			attrs.addAll(element.values());
			
		}
		return attrs;
	}

	/**
	 * Parses the connection string and appends the Attributes into collection 
	 * @param conStr - the connection string
	 * @return  true - if no error occurs, false otherwise
	 * @throws ParserException on err
	 */
	synchronized public boolean ParseConnectionString(String conStr) throws ParserException{
		// Splits on ';' outside quoted runs, then splits each part on '='. A double-quoted value
		// longer than two characters is a tagged group: the key becomes the tag. For example,
		// X="A=1,B='p,q'" sets A and B under tag X. Other values are stored under the key, where a
		// "tag.name" key addresses a tagged attribute.
		char separator = ';';
		String quotes = "'\"";
		Collection<String> strings = SplitString(conStr, separator, quotes);
		String nearTo = null;
		// An empty split result gives false with nothing set, not an exception.
		if (strings.size() == 0)
			return false;			

		Iterator<String> i = strings.iterator(); 
		while (i.hasNext()){
			String s = i.next();
			s = s.trim();
			if (s.isEmpty())
				continue;
			List<String> sattr = SplitString(s, '=', "'\"");
			// A part with nothing after '=' splits into one piece, so UID= raises the
			// missing-value error. Three or more pieces come from an unquoted '=' inside the
			// value, as in A=b=c.
			if (sattr.size() == 2)
			{
				String key = sattr.get(0).trim().toUpperCase();
				boolean isFullName = key.indexOf(".") != -1;
				String value = sattr.get(1).trim();
				// The value "" has length 2, so it is stored as a literal two-character value.
				if (value.startsWith("\"") && value.endsWith("\"") && value.length() > 2)
				{
					// A dotted key already names an attribute inside a tag, so it cannot open a
					// group.
					if (isFullName)
						throw new ParserException("Nested extended attributes are not allowed. Key:" + key,-1);
					value = value.substring(1, value.length()-1);
					if (!ParseTaggedValue(value, key)) return false;	 
				}
				else
				{
					// Outer quotes are dropped and each doubled quote becomes one: 'it''s' gives
					// it's.
					if (value.startsWith("'") && value.endsWith("'"))
					{
						value = value.substring(1, value.length()-1);
						value = value.replaceAll("''", "'");
					}
					setValue(key, value, true);
				}
				// The last good value is kept so a later syntax error can point near it.
				nearTo = value;
			}
			else if (sattr.size() == 1)				
				throw new ParserException("Incorrect attribute. The attribute [" + sattr.get(0) + "] doas not contain value",-1);
			else
			{
				if (nearTo != null)
					throw new ParserException("Parsing error near to string \"" + nearTo + "\".",-1);				
				else
					throw new ParserException("Parsing error near to begining of the connection string",-1);				
			}

		}
		return true;	
	}

	/**
	 * Parsing the tagged value
	 * @param str - String with tagged value
	 * @param tag - tag name
	 * @return true if no error occurs, false otherwise
	 * @throws ParserException
	 */
	private boolean ParseTaggedValue(String str, String tag) throws ParserException
	{
		// Group entries are separated by ',', and only single quotes protect a comma. The '='
		// split still honours both quote kinds. Split errors are rethrown with the tag name,
		// keeping the original as cause.
		char separator = ',';
		String quotes = "'";		
		Collection<String> strings;
		try
		{
			strings = SplitString(str, separator, quotes);
		}
		catch (ParserException e)
		{
			throw new ParserException("Error ocurred during parsing value of the attribute : " + tag, -1,e); 
		}
		String nearTo = null;
		if (strings.size() == 0)
			return false;			

		Iterator<String> i = strings.iterator(); 
		while (i.hasNext()){
			List<String> sattr = null;
			String s = i.next();
			s = s.trim();
			if (s.isEmpty())
				continue;
			try
			{			
				sattr = SplitString(s, '=', "'\"");
			}
			catch (ParserException e)
			{
				throw new ParserException("Error ocurred during parsing value of the attribute : " + tag, -1,e); 
			}
			if (sattr.size() == 2)
			{
				String key = sattr.get(0).trim();
				String value = sattr.get(1).trim();
				boolean isFullName = key.indexOf(".") != -1;
				// Groups cannot nest: a dotted key or a double-quoted value inside a group throws.
				if (isFullName || (value.startsWith("\"") && value.endsWith("\"")))
					throw new ParserException("Nested extended attributes are not allowed.",-1);
				
				if (value.startsWith("'") && value.endsWith("'"))
				{
					value = value.substring(1, value.length()-1);
					value = value.replaceAll("''", "'");
				}

				this.setValue(key, tag, value, true);
			
				nearTo = value;
			}
			else if (sattr.size() == 1)				
				throw new ParserException("Incorrect attribute. The attribute [" + sattr.get(0) + "] doas not contain value",-1);
			else
			{
				if (nearTo != null)
					throw new ParserException("Parsing error near to string \"" + nearTo + "\".",-1);				
				else
					throw new ParserException("Parsing error near to begining of the connection string",-1);				
			}			
		}		
		return true;
		
		
	}

	
	public void setStrValue(String key, String value,
            boolean createIfNotExist){
		setValue(key,value,createIfNotExist);
	}
	/**
	 * Set value of attribute
	 * @param key full name of attribute, optionally prefixed with "tag."
	 * @param value
	 * @param createIfNotExist
	 */
	public void setValue(String key, String value,
            boolean createIfNotExist){
		// Splits at the first dot only, so "a.b.c" gives tag "a" and name "b.c". Without a dot the
		// tag is "".
		String[] ts = key.split("\\.", 2);
		String tag = null;
		String name = null;
		if ( ts.length > 1)
		{
			tag = ts[0];
			name = ts[1];
		}
		else
		{
			tag = "";
			name = ts[0];
		}
		setValue(name, tag, value, createIfNotExist);
	}
	
	/**
	 * Sets value of Attribute
	 * @param name name of Attribute
	 * @param tag tag of Attribute
	 * @param value new value of Attribute
	 * @param createIfNotExist if true then add the element if it not exists
	 */
	public void setIntValue(String name, String tag, int value,
            boolean createIfNotExist)
	{
	setValue(name, tag, Integer.toString(value), createIfNotExist);
	}
	
	public void setBoolValue(String name, String tag, boolean value,
            boolean createIfNotExist){
	setValue(name, tag, Boolean.toString(value), createIfNotExist);
	}
	
	public void setStrValue(String name, String tag, String value,
            boolean createIfNotExist){
	setValue(name, tag, value, createIfNotExist);
	}
	
	public void setValue(String name, String tag, String value,
            boolean createIfNotExist){
		// An existing attribute is updated in place. A missing one is created only when
		// createIfNotExist is true; otherwise nothing happens.
		Attribute a = get(name.toUpperCase(), tag.toUpperCase());		
		if (a != null)
		{		
			a.setValue(value);		
		}
		else if (createIfNotExist)
		{
			a = new Attribute();
			a.setName(name);
			a.setTag(tag);
			a.setValue(value);		
			put(a);
		}
	}
	
	private String[] splitFullName(String fullName)
	{
		// Returns {tag, name}, with tag "" when there is no dot.
		String[] tagNamePair = fullName.split("\\.", 2);
		if (tagNamePair.length == 1)
			tagNamePair = new String[]{"", tagNamePair[0]};
		
		return tagNamePair;
	}

	/**
	 * Gets the value of attribute
	 * @param fullName
	 * @return the value of attribute if it exists, null otherwise
	 */
	public String getValue(String fullName){
		String[] tagNamePair = splitFullName(fullName);
		return getValue(tagNamePair[1],tagNamePair[0]);
	}

	/**
	 * Gets the value of attribute
	 * @param name name of attribute
	 * @param tag tag of attribute
	 * @return the value of attribute if it exists, null otherwise
	 */
	public String getValue(String name, String tag){
		Attribute attr = get(name,tag);
		if (attr == null)
			return null;
		else
			return attr.getOneValue();
	}
	
	public String getStrValue(String fullname){

		String[] tagNamePair = splitFullName(fullname);	
		return getStrValue(tagNamePair[1], tagNamePair[0]);
	}
	
	public String getStrValue(String name, String tag){
		return getValue(name,tag);
	}
	
	public int getIntValue(String fullname){

		String[] tagNamePair = splitFullName(fullname);	
		return getIntValue(tagNamePair[1], tagNamePair[0]);
	}
	
	public int getIntValue(String name, String tag){
		try
		{
			// A missing attribute or non-numeric text gives 0, indistinguishable from a stored 0.
			return Integer.parseInt(getValue(name,tag));
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	
	public boolean getBoolValue(String fullname){

		String[] tagNamePair = splitFullName(fullname);	
		return getBoolValue(tagNamePair[1], tagNamePair[0]);
	}
	
	public boolean getBoolValue(String name, String tag){
		try
		{
			// A missing attribute or any text other than "true" in any case gives false.
			return Boolean.parseBoolean(getValue(name,tag));
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	/**
	 * 
	 * @param str string to split
	 * @param sep separator char
	 * @param quotes possible symbols that are used as quotes
	 * @return collection of the substring
	 * @throws ParserException
	 */
	private List<String> SplitString(String str, char sep, String quotes) throws ParserException{
		// Returns trimmed pieces. Empty pieces between separators are dropped, and a trailing
		// separator adds nothing: "a;;b;" gives [a, b]. Empty input gives one empty piece.
		List<String> strings = new Vector<String>();

		QRangeSet qRanges = new QRangeSet();
		int qCount = quotes.length();
		qRanges.clear();
		boolean rc = true;
		// Quote characters are scanned in the given order. A later quote character lying inside a
		// run already found is ignored, while an unclosed quote throws. With "'\"", an unmatched
		// apostrophe even inside double quotes is an error.
		for (int i=0; (rc && i < qCount); i++)
			rc = FindQuotes(str, quotes.charAt(i), qRanges);
		if (!rc)
			return strings;
		int begin = -1;
		int end = -1;
		do
		{
			begin = end+1;			
			do
			{
				end++;   	
				end = str.indexOf(sep, end);
				// separators inside quoted ranges are skipped
				int rEnd = qRanges.getEndOfRange(end);
				// A real run ends at index 1 or more, so > 0 separates a hit from the -1 miss,
				// including when indexOf found no separator.
				if (rEnd > 0)
					end = rEnd;					
				else
					break;
			}
			while (end != -1);				
			int part_len = end - begin;
			// end == -1 marks the last piece, which is kept even when empty. An inner piece of
			// length 0 is dropped.
			if (part_len > 0 || end == -1)
			{
				if (end == -1)
					end = str.length();
				strings.add(str.substring(begin, end).trim());				
			}
		}
		while (end < str.length()-1 && end != -1);
		return strings;
	}

	/**
	 * Set of the Q range`ss
	 *
	 */
	public class QRangeSet
	{

		/**
		 * Constructor
		 */
		public QRangeSet()
		{
			ranges = new Vector<QRange>();
		}

		/**
		 * Quoted range
		 *
		 */
		public class QRange
		{
			/**
			 * Constructor
			 * @param begin  begin of range
			 * @param end end of range
			 */
			public QRange(int begin, int end)
			{
				this.begin = begin;
				this.end = end;
			}
			/**
			 * begin of range
			 */
			public int begin = 0;
			/**
			 * end of range
			 */
			public int end = 0;
		}

		private Vector<QRange> ranges;
		/**
		 * Remove all range elements
		 */
		synchronized public void clear()
		{
			ranges.clear();
		}
		/**
		 * Insert range element into collection
		 * @param begin new range element begin
		 * @param end new range element end
		 */
		synchronized public void putRange(int begin, int end)
		{
			ranges.add(new QRange(begin, end));
		}
		/**
		 * return the end of the range v which include specified i
		 * @param i inclusive value
		 * @return the end of the range if this range in the set contains value,
		 *  -1 otherwise
		 */
		synchronized public int getEndOfRange(int i)
		{
			// Ranges are inclusive at both ends and checked in insertion order, and the first
			// containing i wins.
			int rc = -1;
			Iterator<QRange> it = ranges.iterator();

			while(it.hasNext())
			{
				QRange r = it.next();
				if (i >= r.begin && i <= r.end)
				{
					rc = r.end;
					break;
				}
			}
			return rc;
		}

		/**
		 * return true if the set contains value
		 * @param i value for check
		 * @return true if value in the set is included, false otherwise
		 */
		synchronized public boolean contains(int i)
		{
			// > 0 suffices, because a run spans an opening and a closing quote, so its end is at
			// least 1.
			if (getEndOfRange(i) > 0)
				return true;
			else
				return false;
		}
	}

	/**
	 * Check tokens in string.
	 * This method check all tokens in string for correctness. The correct token 
	 * means that every opened quote is closed.
	 * @param str string for checking tokens
	 * @param quote quote symbol
	 * @param qStrings - the set of already known correct tokens 
	 * @return true if there are no errors, false if some unknown token is found
	 * @throws ParserException
	 */
	private boolean FindQuotes(String str, char quote, QRangeSet qStrings) throws ParserException
	{
		int begin, end;
		boolean rc = true;
		begin = 0;
		end = -1; 
		// Each quote not inside a known run opens a run ending at its closing quote, recorded
		// inclusive. In 'it''s' the pair at 3 and 4 is escaped, so the run is 0 to 6.
		while ( (begin = str.indexOf(quote, begin)) != -1)
		{
			rc = false;
			if ((end = qStrings.getEndOfRange(begin)) > 0)
			{
				begin = end + 1;
				rc = true;
			}
			else
			{
				if (begin ==  str.length())
					throw new ParserException("Parser error.",begin);
				else
				{
					end = begin + 1;
					rc = false;
					while ((end = str.indexOf(quote, end)) != -1 )
					{
						int endOfRange = qStrings.getEndOfRange(end);
						if (endOfRange > 0)
						{
							// A quote inside an earlier run cannot close this one, so the search
							// resumes after that run.
							end = endOfRange + 1;
						}
						else
						{
							// A quote in the last position always closes the run.
							if (end == str.length() - 1)
							{
								rc = true;
								break;
							}
							else if (str.charAt(end + 1) == quote)
							{
								// doubled quote is an escaped quote
								if (end < str.length() - 1)
									end += 2;								
								else
									throw new ParserException("The quote [" + quote + "] is not closed.",begin);
							}
							else
							{
								rc = true;
								break;
							}

						}
					}
					// Reaching the end without a closing quote throws, giving the opening
					// position.
					if (!rc)
						throw new ParserException("The quote [" + quote + "] is not closed!",begin);
					else
					{
						qStrings.putRange(begin, end);   	
						begin = end + 1;	   					
						if (end >= str.length() - 1)
							break;
					}
				}
			}
		}
		return rc;		
	}

	/**
	 * Form the collection in string form
	 * @return string form of the collection
	 */
	@Override
	public String toString(){
		// Each untagged attribute is followed by ';'. Each tag group is written as TAG="a,b"; with
		// its trailing comma removed. Order follows Hashtable iteration, not insertion.
		Enumeration<String> tags = tagged.keys();
		StringBuilder sb = new StringBuilder();
		while(tags.hasMoreElements())
		{
			String tagName = tags.nextElement();
			Iterator<Attribute> attributes = tagged.get(tagName).values().iterator();
			String delimiter = ";";
			if (!tagName.isEmpty())
			{
				delimiter = ",";
				sb.append(tagName);
				sb.append("=\"");
			}
			while (attributes.hasNext())
			{
				Attribute a = attributes.next();
				sb.append(a.toString());
				sb.append(delimiter);
			}
			if (!tagName.isEmpty())
			{
				sb.setLength(sb.length() - 1);
				sb.append("\"");
				sb.append(";");
			}
		}
		return sb.toString();
	}

	/**
	 * Attributes grouped by tag, then by name. The empty tag "" holds the untagged ones.
	 */
	private Hashtable<String, Hashtable<String,Attribute>> tagged;
	/**
	 * The array length must equal the number of slots filled below, since an unfilled slot fails
	 * in the constructor's cloneAttribute call.
	 */
	private static Attribute[] _defaultAttributes = new Attribute[14]; 
	
	static{
		_defaultAttributes[0] = new Attribute("UID",null, "", "", "Login name", false, true, null);
		_defaultAttributes[1] = new Attribute("PWD",null, "", "", "Password", true, true, null);
		_defaultAttributes[2] = new Attribute("HOST",null, "", "", "Server name", false, false, null);
		_defaultAttributes[3] = new Attribute("PORT",null, "", "8087", "Server port", false, true, null);
		_defaultAttributes[4] = new Attribute("IMPL",null, "", "CORBA", "Interface implementation", false, true, "CORBA");
		_defaultAttributes[5] = new Attribute("LOG",null, "", "1", "Log level", false, true, "0,1,10"); 
		_defaultAttributes[6] = new Attribute("ENC",null, "", "ANSI", "String encoding", false, true, "ANSI,UTF-8"); 
		_defaultAttributes[7] = new Attribute("TrustedConnection",null, "", "false", "Use trusted connection", false, true, "true, false"); 
	    _defaultAttributes[8] = new Attribute("ImpersonateAccount",null, "", "false", "Use impesonated accout", false, true, "true,false"); 
	    _defaultAttributes[9] = new Attribute("ACC",null, "", "", "Accout name", false, false, null); 
	    _defaultAttributes[10] = new Attribute("CLT",null, "", "0", "Connection life time. (0 is infinite)", false, true, null);
		_defaultAttributes[11] = new Attribute("SSL",null, "", "false", "Use SSL connection.", false, true, "true, false"); 
		_defaultAttributes[12] = new Attribute("KSL",null, "", "./", "Keystore location path.", false, true, null);
		_defaultAttributes[13] = new Attribute("SSLPORT",null, "", "0", "Specific ssl port.", false, true, null);
	}

}
