/*
 * Holds one capacity figure of a virtual data center (cpu, memory or storage): its units and the
 * allocated, limit, used and overhead amounts in those units.
 */
package com.melrotra.dp.xsb.vcloudprovider.type;

/**
 * Custom type class for VCD capacity usage.
 */
public class VCDVdcCapacityUsage {

	private String units;
	private long allocated;
	private long limit;
	private long used;
	private long overhead;

	public String getUnits() {
		return units;
	}

	public void setUnits(String units) {
		this.units = units;
	}

	public long getAllocated() {
		return allocated;
	}

	public void setAllocated(long allocated) {
		this.allocated = allocated;
	}

	public long getLimit() {
		return limit;
	}

	public void setLimit(long limit) {
		this.limit = limit;
	}

	public long getUsed() {
		return used;
	}

	public void setUsed(long used) {
		this.used = used;
	}

	public long getOverhead() {
		return overhead;
	}

	public void setOverhead(long overhead) {
		this.overhead = overhead;
	}
}
