package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.ReferenceType;
import com.vmware.vcloud.api.rest.schema.TaskType;
import com.vmware.vcloud.api.rest.schema.TasksListType;
import com.vmware.vcloud.sdk.constants.SdkMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Represents a list of tasks.
 *
 */
public class TaskList extends VcloudEntity<TasksListType> {

  private static Logger logger = Logger.getLogger("com.vmware.vcloud.sdk");
  private List<Task>    tasks;

  /**
   * Constructor for a TaskList.
   *
   * @param vcloudClient the vcloudclient
   * @param tasksList the task list entity
   */
  TaskList(VcloudClient vcloudClient, TasksListType tasksList) {
    super(vcloudClient, tasksList);
    // Must follow super so that getResource() and getVcloudClient() are already set.
    sortTasks_v1_5();
  }

  @Override
  public List<Task> getTasks() {
    // Returns the internal list itself, so changes by callers show up in this TaskList.
    return tasks;
  }

  /**
   * Get a TaskList instance
   *
   * @param vcloudClient       the {@link VcloudClient}
   * @param taskListReference  the reference to the TaskList to retrieve
   *
   * @throws VCloudException
   *             If a vCloud request error occurs, or the REST API response
   *             contains invalid content.
   *
   * @return the task list by reference
   */
  public static TaskList getTaskListByReference(VcloudClient vcloudClient, ReferenceType taskListReference) throws VCloudException {
    logger.log(Level.INFO, SdkUtil.getI18nString(SdkMessage.GET_URL_MSG) + " - " + taskListReference.getHref());
    return new TaskList(vcloudClient, (TasksListType) getResourceByReference(vcloudClient, taskListReference));
  }

  /**
   * tasks is never null after construction. It is empty when the resource carries no task list.
   */
  private void sortTasks_v1_5() {
    tasks = new ArrayList<Task>();

    if (getResource().getTask() != null) {

      List<TaskType> tasksType = getResource().getTask();

      for (TaskType taskType : tasksType) {
        // Each entry becomes a Task, so each one runs its own blocking-link scan.
        tasks.add(new Task(getVcloudClient(), taskType));
      }
    }
  }

}
