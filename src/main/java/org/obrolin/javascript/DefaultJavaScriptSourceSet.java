/*
 * Default JavaScript source set that keeps two directory sets built from the same name and
 * resolver. The all-JavaScript set takes the javascript set as one of its sources, so directories
 * added through getJavaScript or the javascript closure are also seen through getAllJavaScript.
 */
package org.obrolin.javascript;

import groovy.lang.Closure;

import org.gradle.api.file.SourceDirectorySet;
import org.gradle.api.internal.file.DefaultSourceDirectorySet;
import org.gradle.api.internal.file.FileResolver;
import org.gradle.api.internal.file.collections.DefaultDirectoryFileTreeFactory;
import org.gradle.util.ConfigureUtil;

public class DefaultJavaScriptSourceSet implements JavaScriptSourceSet {

	final String name;

	final SourceDirectorySet javascript;

	final SourceDirectorySet allJavascript;

	public DefaultJavaScriptSourceSet(String displayName, FileResolver fileResolver) {
		this.name = displayName;
		DefaultDirectoryFileTreeFactory directoryFileTreeFactory = new DefaultDirectoryFileTreeFactory();
		this.javascript = new DefaultSourceDirectorySet(name, fileResolver, directoryFileTreeFactory);
		this.allJavascript = new DefaultSourceDirectorySet(name, fileResolver, directoryFileTreeFactory);
		// Without this link, getAllJavaScript would hold no directories, since nothing else adds
		// sources to it.
		this.allJavascript.source(javascript);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public SourceDirectorySet getJavaScript() {
		return javascript;
	}

	@Override
	public JavaScriptSourceSet javascript(Closure closure) {
		// The closure runs against the javascript directory set, and returning this lets calls
		// chain.
		ConfigureUtil.configure(closure, javascript);
		return this;
	}

	@Override
	public SourceDirectorySet getAllJavaScript() {
		return allJavascript;
	}

}
