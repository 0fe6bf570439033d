/*
 * Writes each package this loader can see into a caller's map as a labelled name.
 */
package com.galrator.mgw.jdbc;

import java.util.Map;

public class MgClassLoader extends ClassLoader 
{
	public MgClassLoader()
	{
	}
	
	public MgClassLoader(ClassLoader parent)
	{
		super(parent);
	}
	
	public void storePackageNames(Map<Integer, String> info)
	{
		Package[] packages = super.getPackages();
		
		for (Package p : packages)
		{
			String n = "package: " + p.getName();
			
			// Entries are keyed by hashCode, so labels with equal hashes overwrite earlier ones.
			info.put(n.hashCode(), n);
		}
	}
}
