/*
 * Groups the cpu and memory usage of a data center as two VCDVdcCapacityUsage references, both
 * null until their setters run.
 */
package com.melrotra.dp.xsb.vcloudprovider.type;

/**
 * Custom type class for VCD compute capacity.
 * 
 */
public class VCDVdcComputeCapacity {
	private VCDVdcCapacityUsage cpu;
	private VCDVdcCapacityUsage memory;
	public VCDVdcCapacityUsage getCpu() {
		return cpu;
	}
	public void setCpu(VCDVdcCapacityUsage cpu) {
		this.cpu = cpu;
	}
	public VCDVdcCapacityUsage getMemory() {
		return memory;
	}
	public void setMemory(VCDVdcCapacityUsage memory) {
		this.memory = memory;
	}
}
