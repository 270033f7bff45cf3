/*
 * Gradle plugin that applies the Java plugin and registers the javascript extension. For each Java
 * source set it creates a matching JavaScript source set with one source directory, and attaches
 * it to that source set's convention. It then registers the compileJavascript task.
 */
package org.obrolin.javascript;

import java.io.File;

import org.codehaus.groovy.runtime.InvokerHelper;
import org.gradle.api.Plugin;
import org.gradle.api.file.SourceDirectorySet;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.plugins.Convention;
import org.gradle.api.plugins.JavaPlugin;
import org.gradle.api.tasks.SourceSet;
import org.gradle.api.tasks.SourceSetContainer;

public class JavaScriptPlugin implements Plugin<ProjectInternal> {

	@Override
	public void apply(ProjectInternal project) {
		// Applied first so that the sourceSets property read below exists.
		project.getPluginManager().apply(JavaPlugin.class);

		JavaScriptExtension ext = project.getExtensions().create("javascript", JavaScriptExtension.class, project,
		        project.getFileResolver());

		SourceSetContainer cont = (SourceSetContainer) project.getProperties().get("sourceSets");
		cont.all((SourceSet ss) -> {
			// "ss" is a reference to the SourceSet.
			String name = ss.getName();
			// For example, the source set test gets src/test/javascript.
			File sources = project.file("src/" + name + "/javascript");

			JavaScriptSourceSet jsss = ext.getSourceSetsContainer().maybeCreate(name);

			SourceDirectorySet sds = jsss.getJavaScript();
			sds.srcDir(sources);

			// Putting the set on the convention lets build scripts write
			// sourceSets.main.javascript { ... }, as the interface example shows.
			Convention sourceSetConvention = (Convention) InvokerHelper.getProperty(ss, "convention");
			sourceSetConvention.getPlugins().put("javascript", jsss);

		});
		project.getTasks().create("compileJavascript", CompileJavascriptTask.class);

	}
}
