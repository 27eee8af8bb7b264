-- The tests' database: two schemas with tables, an index, an inherited table, views, sequences and overloaded functions.
DROP SCHEMA IF EXISTS sales CASCADE;
DROP SCHEMA IF EXISTS hr CASCADE;
CREATE SCHEMA sales;
CREATE TABLE sales.orders (id int PRIMARY KEY, amount numeric);
CREATE INDEX orders_amount ON sales.orders (amount, id);
CREATE TABLE sales.orders_2026 () INHERITS (sales.orders);
CREATE VIEW sales.big_orders AS SELECT id FROM sales.orders WHERE amount > 100;
CREATE SEQUENCE sales.order_seq;
CREATE FUNCTION sales.total(a int) RETURNS int LANGUAGE sql AS 'SELECT a';
CREATE FUNCTION sales.total(a int, b numeric) RETURNS numeric LANGUAGE sql AS 'SELECT a + b';
CREATE SCHEMA hr;
CREATE TABLE hr.staff (id int PRIMARY KEY, name text);
CREATE VIEW hr.staff_names AS SELECT name FROM hr.staff;
CREATE SEQUENCE hr.staff_seq;
CREATE VIEW hr.staff_ids AS SELECT id FROM hr.staff;
