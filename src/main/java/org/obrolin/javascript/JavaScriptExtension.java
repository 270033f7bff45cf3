/*
 * Project extension that owns a named container of JavaScript source sets; the container builds
 * each new entry through JavaScriptSourceSetFactory with the given file resolver.
 */
package org.obrolin.javascript;

import org.gradle.api.NamedDomainObjectContainer;
import org.gradle.api.Project;
import org.gradle.api.internal.file.FileResolver;

public class JavaScriptExtension {

	private final NamedDomainObjectContainer<JavaScriptSourceSet> sourceSetsContainer;

	public JavaScriptExtension(Project project, FileResolver fileResolver) {
		sourceSetsContainer = project.container(
				JavaScriptSourceSet.class,
				new JavaScriptSourceSetFactory(fileResolver));
	}

	public NamedDomainObjectContainer<JavaScriptSourceSet> getSourceSetsContainer() {
		return sourceSetsContainer;
	}

}
