/*
 * Turns a false from File.mkdirs into a checked SuperIOException; existing directories pass first,
 * because mkdirs reports them false.
 */
package com.wwcd.util;

import com.wwcd.SuperIOException;

import java.io.File;

public class IOUtil
{
	// 创建目录（含上级目录），已存在时什么也不做
	public static void makeDirs(File dir) throws SuperIOException
	{
		if (!dir.isDirectory() && !dir.mkdirs())
		{
			throw new SuperIOException("cannot make directory " + dir);
		}
	}
}
