package com.bravotor.vrd.utils.data;

import java.util.List;

/**
 * Trim range as the range slider reports it.
 */
public class TrimConfig {
    public List<Float> range;
}
