package org.obrolin.javascript;

import groovy.lang.Closure;

import org.gradle.api.file.SourceDirectorySet;

/**
 * JavaScript counterpart of a Java source set, sharing its name and reachable from it in build
 * scripts.
 */
public interface JavaScriptSourceSet {

	/**
	 * Returns the name of this source set.
	 */
	String getName();

	/**
	 * Returns the JavaScript source for this set.
	 */
	SourceDirectorySet getJavaScript();

	/**
	 * Configures the JavaScript source for this set. The given closure is used to configure the {@link SourceDirectorySet} which contains the JavaScript source.
	 * Example: <pre>
	 * sourceSets {
	 *   main {
	 *     javascript {
	 *       srcDir 'core/src'
	 *       exclude '**&#47;ignore/**'
	 *     }
	 *   }
	 * }
	 * </pre>
	 *
	 * @param configureClosure The closure to use to configure the JavaScript source.
	 * @return this
	 */
	JavaScriptSourceSet javascript(Closure configureClosure);

	/**
	 * Returns all JavaScript source of this set.
	 */
	SourceDirectorySet getAllJavaScript();

}
