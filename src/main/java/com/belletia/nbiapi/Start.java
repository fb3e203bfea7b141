/*
 * Runs once after the Spring context starts. It builds login details for the NBI server, asks the
 * TL service for the entries tied to one fixed id, and logs how many came back.
 */
package com.belletia.nbiapi;

import com.belletia.nbiapi.bean.TlBean;
import com.belletia.nbiapi.bean.UserBean;
import com.belletia.nbiapi.service.DataNeService;
import com.belletia.nbiapi.service.DataTlService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Component;

@Component
public class Start implements CommandLineRunner
{

    private static final Logger log = LoggerFactory.getLogger(Start.class);

    @Resource
    DataNeService dataNeService;

    @Resource
    DataTlService dataTlService;

    /**
     * Taken from the property nbi.ip_address, falling back to the literal default when that
     * property is unset.
     */
    @Value("${nbi.ip_address:203.0.113.50}")
    String ipAddress;

    @Override
    public void run(String... args) throws Exception
    {
        UserBean userInfor = new UserBean();
        userInfor.setIp_address(ipAddress);
        // Only the address comes from configuration; the port and the credentials are fixed
        // literals.
        userInfor.setPort("9997");
        userInfor.setUser_name("nbiuser");
        userInfor.setPass_word("<password>");

        List<TlBean> tlBeans = dataTlService.getAllPotnTlsByNeId("3145770", userInfor);
        log.info(tlBeans.size() + "");
        log.info("test");
    }
}
