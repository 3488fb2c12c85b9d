create table example (id number(10) primary key, name varchar2(50));
insert into example values (1, 'a');
insert into example values (2, 'b');
insert into example values (3, 'c');
insert into example values (4, 'd');
insert into example values (5, 'e');
insert into example values (6, 'f');
insert into example values (7, 'g');
