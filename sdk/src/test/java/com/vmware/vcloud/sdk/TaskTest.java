/*
 * Checks the Task, TaskList and Service wrappers against the sample cloud served by the test
 * server. It fetches tasks by reference and by URN and reads their user, org and blocking-task
 * references. It waits on finished, failed, canceled and running tasks, and it cancels and updates
 * tasks. Each test starts from the unchanged sample cloud, so the cancel and progress writes below
 * stay within their own test.
 */
package com.vmware.vcloud.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.vmware.vcloud.api.rest.schema.ReferenceType;

import java.util.List;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

public class TaskTest extends StandinSession {

	/**
	 * The first path is a finished task at progress 100 that is a blocking task; the second is
	 * still running at progress 40.
	 */
	private static final String DEPLOYED = "/api/task/0a0a0001";
	private static final String RUNNING = "/api/task/0a0a0002";

	@Test
	public void getTaskAndItsReferences() throws Exception {
		Task task = Task.getTaskByReference(client, ref(DEPLOYED));
		assertEquals(Integer.valueOf(100), task.getProgress());
		assertEquals("admin@System", task.getUserReference().getName());
		assertEquals("Engineering", task.getOrgReference().getName());
		assertEquals(Integer.valueOf(40), Task.getProgress(client, ref(RUNNING)));
		assertEquals("admin@System", Task.getUserReference(client, ref(DEPLOYED)).getName());
		assertEquals("Engineering", Task.getOrgReference(client, ref(DEPLOYED)).getName());

		// The URN must resolve to the same document as DEPLOYED, so the expected href is the
		// server URL followed by that path.
		Task byId = Task.getTaskById(client, "urn:vcloud:task:0a0a0001");
		assertEquals(standin.getUrl() + DEPLOYED, byId.getReference().getHref());
		assertTrue(byId.isBlockingTask());
		assertEquals(standin.getUrl() + "/api/admin/extension/blockingTask/0b0b0001",
				byId.getBlockingTaskReference().getHref());
	}

	@Test
	public void missingReferencesThrow() throws Exception {
		Task running = Task.getTaskByReference(client, ref(RUNNING));
		assertFalse(running.isBlockingTask());
		assertThrows(VCloudException.class, running::getBlockingTaskReference);
		// No document is stored at this path, so the server answers 404 with an Error body, which
		// must surface as VCloudException.
		assertThrows(VCloudException.class, () -> Task.getTaskByReference(client, ref("/api/task/unknown")));
		// the id is a task's, so it has no service view
		assertThrows(VCloudException.class, () -> Service.getServiceById(client, "urn:vcloud:task:0a0a0001"));
	}

	@Test
	public void waitForTaskReturnsOnSuccess() throws Exception {
		Task task = Task.getTaskByReference(client, ref(DEPLOYED));
		task.waitForTask(0);
		task.waitForTask(1000, 10);
		Task.waitForTask(client, ref(DEPLOYED), 0);
		Task.waitForTask(client, ref(DEPLOYED), 1000, 10);
	}

	@Test
	public void waitForTaskThrowsForFailedTasks() throws Exception {
		// The wait must throw for each of tasks 0003 to 0005; the message is checked whole for
		// 0003 and 0005 and only by substring for 0004.
		assertEquals("Disk quota exceeded",
				assertThrows(VCloudException.class, () -> Task.waitForTask(client, ref("/api/task/0a0a0003"), 0)).getMessage());
		assertTrue(assertThrows(VCloudException.class, () -> Task.waitForTask(client, ref("/api/task/0a0a0004"), 0))
				.getMessage().contains("Importing template"));
		assertEquals("Canceled by admin@System",
				assertThrows(VCloudException.class, () -> Task.waitForTask(client, ref("/api/task/0a0a0005"), 0, 10)).getMessage());
		Task running = Task.getTaskByReference(client, ref(RUNNING));
		assertThrows(TimeoutException.class, () -> running.waitForTask(200, 20));
	}

	@Test
	public void cancelAndUpdateTask() throws Exception {
		// The server's cancel action sets the task's status attribute to canceled, appends an
		// Error and answers 204, so a fresh read sees canceled and the next wait throws.
		Task.getTaskByReference(client, ref(RUNNING)).cancelTask();
		assertEquals("canceled", Task.getTaskByReference(client, ref(RUNNING)).getResource().getStatus());
		assertThrows(VCloudException.class, () -> Task.waitForTask(client, ref(RUNNING), 0));
		Task.cancelTask(client, ref("/api/task/0a0a0006"));
		assertEquals("canceled", Task.getTaskByReference(client, ref("/api/task/0a0a0006")).getResource().getStatus());

		Task task = Task.getTaskByReference(client, ref(DEPLOYED));
		task.getResource().setProgress(75);
		// A PUT whose body is a Task is stored under the same path and echoed back with 200
		// instead of a new update task, so both the returned wrapper and a fresh read show 75.
		assertEquals(Integer.valueOf(75), task.updateTask(task.getResource()).getProgress());
		assertEquals(Integer.valueOf(75), Task.getProgress(client, ref(DEPLOYED)));
	}

	@Test
	public void getTaskList() throws Exception {
		List<Task> tasks = TaskList.getTaskListByReference(client, ref("/api/tasksList/c5e01f2a")).getTasks();
		assertEquals(2, tasks.size());
		assertEquals("running", tasks.get(1).getResource().getStatus());
	}

	@Test
	public void getServiceAndApiDefinitions() throws Exception {
		Service service = Service.getServiceByReference(client, ref("/api/service/9f1e2d3c"));
		assertEquals("backup", service.getResource().getName());
		Service byId = Service.getServiceById(client, "urn:vcloud:service:9f1e2d3c");
		List<ReferenceType> apiDefinitions = byId.getApiDefinitionRefs().getReferences();
		assertEquals(2, apiDefinitions.size());
		assertEquals("restore-api", apiDefinitions.get(1).getName());
	}
}
