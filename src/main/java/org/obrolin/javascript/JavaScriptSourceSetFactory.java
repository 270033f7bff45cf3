/*
 * Factory called by the extension's container to build each named JavaScript source set, handing
 * the same file resolver to every DefaultJavaScriptSourceSet it creates.
 */
package org.obrolin.javascript;

import org.gradle.api.NamedDomainObjectFactory;
import org.gradle.api.internal.file.FileResolver;

public class JavaScriptSourceSetFactory implements NamedDomainObjectFactory<JavaScriptSourceSet> {

	private final FileResolver fileResolver;

	public JavaScriptSourceSetFactory(FileResolver fileResolver) {
		this.fileResolver = fileResolver;
	}

	@Override
	public JavaScriptSourceSet create(String name) {
		return new DefaultJavaScriptSourceSet(name, fileResolver);
	}

}
