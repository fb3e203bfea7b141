/*
 * Boots the Spring application and scans every component under com.belletia.nbiapi, so runners
 * such as Start are found and executed.
 */
package com.belletia.nbiapi;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;

@SpringBootApplication
@ComponentScan({"com.belletia.nbiapi.**"})
public class NbiApiApplication
{

    public static void main(String[] args)
    {
        SpringApplication.run(NbiApiApplication.class, args);
    }

}
