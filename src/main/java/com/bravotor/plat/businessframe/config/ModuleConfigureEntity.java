/*
 * A serializable data holder for module configuration: a name, a version string, a thread pool
 * size and a map of ModuleEntity values keyed by string. It has only plain getters and setters,
 * with no checks, so any field can be null or zero.
 */
package com.bravotor.plat.businessframe.config;

import java.io.Serializable;
import java.util.Map;

public class ModuleConfigureEntity implements Serializable {

    /**
     * Stays null until setModules is called; getModules returns this same map reference.
     */
    private Map<String, ModuleEntity> modules;
    private String name;
    private int threadPoolCount;
    private String version;

    public Map<String, ModuleEntity> getModules() {
        return modules;
    }

    public String getName() {
        return name;
    }

    public int getThreadPoolCount() {
        return threadPoolCount;
    }

    public String getVersion() {
        return version;
    }

    public void setModules(Map<String, ModuleEntity> modules) {
        this.modules = modules;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThreadPoolCount(int threadPoolCount) {
        this.threadPoolCount = threadPoolCount;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Embeds the map's own toString, so the output lists each module entry.
        return "ModuleConfigureEntity{name='" + name + "', version='" + version + "', threadPoolCount="
                + threadPoolCount + ", modules=" + modules + "}";
    }
}
