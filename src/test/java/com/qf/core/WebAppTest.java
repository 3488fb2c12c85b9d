/*
 * Drives the assembled web app through MockMvc. It checks that "/common/" requests are refused
 * until the session holds "sessionbean", that login.do puts one there, and that the example table
 * is split into pages of five. One MockHttpSession is passed to each request, so what one request
 * stores is seen by the next.
 */
package com.qf.core;

import static org.hamcrest.CoreMatchers.nullValue;
import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.qf.example.ExampleController;

/**
 * The app as spring-mvc.xml joins it: the interceptor, the JdbcTemplate on H2 and the example controllers.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:spring-mvc.xml")
public class WebAppTest {
	@Autowired
	private WebApplicationContext context;
	@Autowired
	private ExampleController example;
	private MockMvc mvc;
	private MockHttpSession session = new MockHttpSession();

	@Before
	public void setUp() {
		// The app is built from the whole web context, so the configured interceptors run on every
		// request, not just the controller.
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
	}

	@Test
	public void sessionCheck() throws Exception {
		mvc.perform(get("/common/list.do").session(session))
				.andExpect(redirectedUrl("/logOut.do"))
				.andExpect(request().attribute("list", nullValue()));
		// A path parameter on the common segment must still be caught by the session check rather
		// than slip past the "/common/" prefix.
		mvc.perform(get("/common;x=1/list.do").session(session))
				.andExpect(redirectedUrl("/logOut.do"))
				.andExpect(request().attribute("list", nullValue()));
		// The refused requests leave their message in the session for logOut.do to read.
		assertEquals("访问超时请重新登录！", session.getAttribute("_msgContent"));
		mvc.perform(get("/logOut.do").session(session))
				.andExpect(request().attribute("_msgContent", "访问超时请重新登录！"))
				.andExpect(request().attribute("url", "login.do"));
		// logOut.do invalidates the session after showing the message, so a fresh session is
		// needed below.
		assertTrue(session.isInvalid());

		session = new MockHttpSession();
		mvc.perform(get("/login.do").session(session))
				.andExpect(forwardedUrl("/message.jsp"))
				.andExpect(request().attribute("jumpType", "2"))
				.andExpect(request().attribute("url", "common/list.do"));
		// Now that login.do has stored the session bean, the same request reaches the controller
		// and its JSP.
		mvc.perform(get("/common/list.do").session(session))
				.andExpect(forwardedUrl("/list.jsp"))
				.andExpect(model().attributeExists("_now_date"));
	}

	@Test
	public void paging() throws Exception {
		// The bean is set directly so the paging requests pass the session check without logging
		// in.
		session.setAttribute("sessionbean", new SessionBean());
		// The table holds seven rows, so page 2 at five per page (rownum <= 10, rn > 5) has only
		// rows 6 and 7.
		List page2 = (List) mvc.perform(get("/common/list.do").param("pageNo", "2").session(session))
				.andExpect(request().attribute("totalCount", 7))
				.andExpect(request().attribute("pageCount", 2))
				.andReturn().getRequest().getAttribute("list");
		assertEquals(2, page2.size());
		// The map key is the upper-case "ID" that the database reports for the column.
		assertEquals(6, ((Number) ((Map) page2.get(0)).get("ID")).intValue());
		assertEquals(7, ((Number) ((Map) page2.get(1)).get("ID")).intValue());

		// Without a pageNo parameter the helper falls back to page 1.
		List page1 = (List) mvc.perform(get("/common/list.do").session(session))
				.andExpect(request().attribute("pageNo", 1))
				.andReturn().getRequest().getAttribute("list");
		assertEquals(5, page1.size());
		assertEquals(1, ((Number) ((Map) page1.get(0)).get("ID")).intValue());

		// With "MySQL" as the database type, the helper returns an empty list even when the
		// request has no parameters.
		assertTrue(example.getDataByPage("select id from example", 5, new MockHttpServletRequest(), "MySQL").isEmpty());
	}

	@Test
	public void post() {
		// POST is true only for a request whose method is POST.
		assertTrue(example.POST(new MockHttpServletRequest("POST", "/common/list.do")));
		assertFalse(example.POST(new MockHttpServletRequest("GET", "/common/list.do")));
	}
}
