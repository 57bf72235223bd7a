package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Floor of GetFloorListByNeighborOut (2005).
 */
public class NeighborAddressBean implements Serializable {
}
