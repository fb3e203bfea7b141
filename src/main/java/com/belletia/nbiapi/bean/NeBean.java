/*
 * Plain holder for one network element's attributes, all kept as strings, including state flags
 * such as isInSyncState "false"; Lombok's @Data generates the getters, setters, equals, hashCode
 * and toString.
 */
package com.belletia.nbiapi.bean;

import lombok.Data;

@Data
public class NeBean
{
    private String id;
    private String managedElement;
    private String collectTime;
    private String communicationIPAddress;
    private String phyID;
    private String gateWay;
    private String subType;
    private String communicationState;
    private String ipAddress;
    private String isInSyncState;
    private String location;
    private String manufacturer;
    private String resourceState;
    private String nativeEMSName;
    private String owner;
    private String productName;
    private String userlable;
    private String version;
    private String remark;
}
