package com.belletia.nbiapi;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.belletia.nbiapi.bean.NeBean;
import com.belletia.nbiapi.bean.TlBean;
import com.belletia.nbiapi.bean.UserBean;
import com.belletia.nbiapi.service.DataNeService;
import com.belletia.nbiapi.service.DataTlService;

import java.io.File;
import java.util.List;

import javax.annotation.Resource;

import nbistandin.NbiStandIn;

import org.apache.cxf.endpoint.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import r17c60.org.tmforum.mtop.mri.wsdl.tlr.v1_0.GetAllTopologicalLinksException;

// 对 stubs/ 的 NBI 桩服务 (127.0.0.1:9997, 每批最多2条) 运行整个程序
@SpringBootTest(properties = "nbi.ip_address=127.0.0.1")
@ExtendWith(OutputCaptureExtension.class)
class NbiApiApplicationTests
{
    private static List<Server> servers;

    @Resource
    DataNeService dataNeService;

    @Resource
    DataTlService dataTlService;

    private final UserBean user = new UserBean();

    @BeforeAll
    static void startNbi()
    {
        // With at most two items per reply, the four elements need at least two requests.
        servers = NbiStandIn.publish(new NbiStandIn(new File("stubs/nbi-data.xml"), 2), 9997);
    }

    @AfterAll
    static void stopNbi()
    {
        servers.forEach(Server::destroy);
    }

    /**
     * JUnit creates a new instance for each test, so each test gets its own freshly filled user.
     */
    NbiApiApplicationTests()
    {
        user.setIp_address("127.0.0.1");
        user.setPort("9997");
        user.setUser_name("nbiuser");
        user.setPass_word("<password>");
    }

    @Test
    void startLogsTheLinkCountOfNe3145770(CapturedOutput output)
    {
        // Expects a line from the com.belletia.nbiapi.Start logger whose message is exactly 3, the
        // count of links 5001, 5002 and 5003 that element 3145770 has; \R matches any line break.
        assertThat(output.getOut()).containsPattern("com\\.belletia\\.nbiapi\\.Start\\s+: 3\\R");
    }

    @Test
    void getPotnNeByKeyIdMapsTheNe()
    {
        NeBean ne = dataNeService.getPotnNeByKeyId("3145772", user);

        assertThat(ne.getManagedElement()).isEqualTo("3145772");
        assertThat(ne.getNativeEMSName()).isEqualTo("NE-Shijiazhuang-01");
        assertThat(ne.getCommunicationIPAddress()).isEqualTo("192.0.2.3");
        assertThat(ne.getPhyID()).isEqualTo("3");
        assertThat(ne.getGateWay()).isEqualTo("192.0.2.254");
        assertThat(ne.getSubType()).isEqualTo("Subnet-Hebei");
        assertThat(ne.getCommunicationState()).isEqualTo("CS_UNAVAILABLE");
        // The stub's boolean isInSyncState arrives here in its string form.
        assertThat(ne.getIsInSyncState()).isEqualTo("false");
    }

    @Test
    void getAllPotnNesWalksEveryBatch()
    {
        // Passing needs the service to keep requesting batches until the end flag is set; the
        // order is not checked.
        assertThat(dataNeService.getAllPotnNes(user)).extracting(NeBean::getManagedElement)
                .containsExactlyInAnyOrder("3145770", "3145771", "3145772", "3145773");
    }

    @Test
    void getPotnTlByKeyIdMapsTheLink()
    {
        TlBean tl = dataTlService.getPotnTlByKeyId("5002", user);

        // Link 5002 runs from 3145772 to 3145770, so it is also one of 3145770's three links.
        assertThat(tl.getName()).isEqualTo("5002");
        assertThat(tl.getA_ManagedElement()).isEqualTo("3145772");
        assertThat(tl.getA_PTP()).isEqualTo("/rack=1/shelf=1/slot=2/domain=ptn/port=1");
        assertThat(tl.getZ_ManagedElement()).isEqualTo("3145770");
        assertThat(tl.getZ_PTP()).isEqualTo("/rack=1/shelf=1/slot=4/domain=ptn/type=ip/port=1");
        assertThat(tl.getDirection()).isEqualTo("CD_UNI");
        assertThat(tl.getLayerRate()).isEqualTo("LR_Ethernet");
        assertThat(tl.getLinkRate()).isEqualTo("1G");
    }

    @Test
    void getAllPotnTlsByNeIdWalksEveryBatch()
    {
        // Links are picked when either end's ME is 3145770, so these three take two replies at two
        // per reply.
        assertThat(dataTlService.getAllPotnTlsByNeId("3145770", user)).extracting(TlBean::getName)
                .containsExactlyInAnyOrder("5001", "5002", "5003");
    }

    @Test
    void getAllPotnTlsByNeIdPassesOnAFault()
    {
        assertThatThrownBy(() -> dataTlService.getAllPotnTlsByNeId("9999999", user))
                .hasCauseInstanceOf(GetAllTopologicalLinksException.class);
    }

    @Test
    void unknownIdsGiveNullAndAnNeWithoutLinksGivesNoLinks()
    {
        // Unknown keys give a reply with no object, which comes back as null; 3145773 exists but
        // no link names it, so it gets an empty list rather than a fault.
        assertThat(dataNeService.getPotnNeByKeyId("9999999", user)).isNull();
        assertThat(dataTlService.getPotnTlByKeyId("9999", user)).isNull();
        assertThat(dataTlService.getAllPotnTlsByNeId("3145773", user)).isEmpty();
    }
}
