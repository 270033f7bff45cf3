/*
 * Tests a Gradle plugin on a throwaway project rooted in a temporary folder. It checks three
 * things: each Java source set gets a matching JavaScript source set with a default
 * src/<name>/javascript directory, a build script can add directories and exclusions to that set,
 * and the compileJavascript task's actions recreate JavaScript sets removed from the container.
 */
package org.obrolin.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import org.codehaus.groovy.runtime.InvokerHelper;
import org.gradle.api.Action;
import org.gradle.api.NamedDomainObjectContainer;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.plugins.Convention;
import org.gradle.api.plugins.JavaPlugin;
import org.gradle.api.tasks.SourceSetContainer;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JavaScriptPluginTest {

	/**
	 * A fresh directory per test serves as the project root, so files written by one test never
	 * reach another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Project project;

	private SourceSetContainer sourceSets;

	private NamedDomainObjectContainer<JavaScriptSourceSet> javascriptSets;

	@Before
	public void applyPlugin() {
		project = ProjectBuilder.builder().withProjectDir(folder.getRoot()).build();
		project.getPluginManager().apply("org.obrolin.javascript");
		// This property exists only once the Java plugin is applied; the first test checks that
		// the plugin brings it in.
		sourceSets = (SourceSetContainer) project.getProperties().get("sourceSets");
		javascriptSets = ((JavaScriptExtension) project.getExtensions().getByName("javascript")).getSourceSetsContainer();
	}

	@Test
	public void givesEveryJavaSourceSetAJavaScriptSourceSet() {
		assertTrue(project.getPlugins().hasPlugin(JavaPlugin.class));
		// A set created after the plugin was applied must also get its counterpart, so the mapping
		// follows later additions.
		sourceSets.create("extra");
		for (String name : new String[] { "main", "test", "extra" }) {
			JavaScriptSourceSet jsss = javascriptSets.getByName(name);
			assertEquals(Collections.singleton(project.file("src/" + name + "/javascript")), jsss.getJavaScript().getSrcDirs());
			// The JavaScript set must be the same instance registered on the source set's Groovy
			// convention under "javascript", which is how a script can write javascript { } inside
			// a source set.
			Convention convention = (Convention) InvokerHelper.getProperty(sourceSets.getByName(name), "convention");
			assertSame(jsss, convention.getPlugins().get("javascript"));
		}
	}

	@Test
	public void buildScriptConfiguresJavaScriptSources() throws IOException {
		write("src/main/javascript/a.js", "");
		write("src/main/javascript/ignore/b.js", "");
		write("core/src/c.js", "");
		write("core/src/ignore/d.js", "");
		write("js.gradle", "sourceSets { main { javascript { srcDir 'core/src'; exclude '**/ignore/**' } } }");
		project.apply(Collections.singletonMap("from", "js.gradle"));

		Set<String> files = new TreeSet<>();
		for (File file : javascriptSets.getByName("main").getAllJavaScript().getFiles()) {
			files.add(project.relativePath(file));
		}
		// The exclusion drops both ignore/ files, and c.js joins a.js, so srcDir adds a directory
		// rather than replacing the default.
		assertEquals(new TreeSet<>(Arrays.asList("core/src/c.js", "src/main/javascript/a.js")), files);
		// src/test/javascript was never made.
		assertTrue(javascriptSets.getByName("test").getAllJavaScript().getFiles().isEmpty());
	}

	@Test
	public void compileJavascriptRestoresMissingSourceSets() {
		Task task = project.getTasks().getByName("compileJavascript");
		assertTrue(task instanceof CompileJavascriptTask);
		// Running the actions twice checks that the missing name comes back and that a second run
		// adds no duplicates.
		javascriptSets.remove(javascriptSets.getByName("test"));
		runActions(task);
		assertEquals(javascriptSets.getNames(), sourceSets.getNames());
		runActions(task);
		assertEquals(sourceSets.size(), javascriptSets.size());
	}

	/**
	 * Executes the actions directly, without Gradle's task graph.
	 */
	private static void runActions(Task task) {
		for (Action<? super Task> action : task.getActions()) {
			action.execute(task);
		}
	}

	private void write(String path, String text) throws IOException {
		File file = project.file(path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}
}
