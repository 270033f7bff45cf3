/*
 * Gradle task whose action makes sure every Java source set, existing or added later, has a
 * same-named JavaScript source set in the javascript extension's container.
 */
package org.obrolin.javascript;

import org.gradle.api.DefaultTask;
import org.gradle.api.tasks.SourceSetContainer;
import org.gradle.api.tasks.TaskAction;

public class CompileJavascriptTask extends DefaultTask {

	@TaskAction
	public void compileJavascript() {
		SourceSetContainer cont = (SourceSetContainer) getProject().getProperties().get("sourceSets");
		
		cont.all(ss -> {
		// Ensures a JavaScript source set exists for every Java source set.
		JavaScriptExtension jse = (JavaScriptExtension) getProject().getExtensions().getByName("javascript");
		// maybeCreate returns the entry the plugin already registered, so running this adds
		// nothing for names it has.
		jse.getSourceSetsContainer().maybeCreate(ss.getName());
		
		});
	}

}
