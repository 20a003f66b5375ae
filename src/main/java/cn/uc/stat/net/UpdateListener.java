package cn.uc.stat.net;

/**
 * Told the update frequency that each server reply carries.
 */
public interface UpdateListener {
	void onUpdateFreq(int updateFreq);
}
