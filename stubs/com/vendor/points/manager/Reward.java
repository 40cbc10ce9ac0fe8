package com.vendor.points.manager;

/**
 * Stand-in (point service SDK): a reward the point server can grant.
 */
public class Reward {
}
