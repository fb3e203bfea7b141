/*
 * Plain data holder for one TL record of the kind the data service returns in a list; Lombok @Data
 * generates its getters, setters, equals, hashCode and toString.
 */
package com.belletia.nbiapi.bean;

import java.util.Date;

import lombok.Data;

@Data
public class TlBean
{
    private String id;
    private String name;
    private String userlabel;
    private String owner;
    private String nativeEMSName;
    private String resourceState;
    private String direction;
    private String layerRate;
    private String type;
    private String length;
    private String wane;
    /**
     * The trailing underscore stays in the name, so Lombok's accessors become getLevel_ and
     * setLevel_.
     */
    private String level_;
    private String protocolType;
    private String linkRate;
    private String remarks;
    private String a_ManagedElement;
    private String a_PTP;
    private String z_ManagedElement;
    private String z_PTP;

    // 数据操作时间
    private Date operation_time;
}
